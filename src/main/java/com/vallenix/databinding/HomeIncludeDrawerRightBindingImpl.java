/*
 * Feeds the view model's bookmark list into the RecyclerView through
 * RecyclerViewBinding.setBookmarks. setViewModel, a change inside the observed list, and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then re-reads
 * getBookMarks, re-registers slot 0 on the result and hands it to the helper. Because every bit
 * falls inside mask 0x7, any dirty state reruns this whole chain.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallenix.video.downloader.R;

public class HomeIncludeDrawerRightBindingImpl extends HomeIncludeDrawerRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header and the icon are located by id into slots 2 and 3. Slot 1 holds the list and
        // slot 0 the root.
        sViewsWithIds.put(R.id.bookmark_header, 2);
        sViewsWithIds.put(R.id.bookmark_icon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeIncludeDrawerRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeIncludeDrawerRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the bookmark list. The base's rootLayout field receives slot 2,
        // which is the view with id bookmark_header.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.bookmarkList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit, while 0x1 marks a list change and 0x2 a new view model.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the only slot; executeBindings registers the observed list there.
        switch (localFieldId) {
            case 0 :
                return onChangeBookmarks(((androidx.databinding.ObservableList<com.vallenix.data.local.room.entity.WebsiteBookMark>) variable), fieldId);
        }
        return false;
    }
    private boolean onChangeBookmarks(androidx.databinding.ObservableList<com.vallenix.data.local.room.entity.WebsiteBookMark> Bookmarks, int fieldId) {
        // Changes that arrive with fieldId 0 set bit 0x1. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable com.vallenix.ui.main.home.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under id 2, the id that setVariable maps to this property.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so changes made during the pass are kept
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.vallenix.data.local.room.entity.WebsiteBookMark> bookmarks = null;
        com.vallenix.ui.main.home.MainViewModel viewModel = this.viewModel;

        // Mask 0x7 covers all three bits. A bookmark added to the observed list (0x1) therefore
        // re-reads getBookMarks exactly like a new model (0x2) does.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getBookMarks()
                    bookmarks = viewModel.getBookMarks();
                }
            // With no view model, bookmarks stays null and the slot's earlier listener is dropped,
            // so the old model's list no longer triggers rebinds.
            updateRegistration(0, bookmarks);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // bookmarks may be null here when no view model has been set.
            com.vallenix.ui.component.binding.RecyclerViewBinding.setBookmarks(this.bookmarkList, bookmarks);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is not a variable of this layout and returns false.
        if (2 == variableId) {
            setViewModel((com.vallenix.ui.main.home.MainViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }
}
