/*
 * Binds a single WebsiteBookMark to a list row and writes only its title into the title text view;
 * the icon is located by id but not bound. setBookmark stores the row item, sets bit 0x1 and asks
 * for a rebind. executeBindings then copies the title when bit 0x1 or the invalidateAll bit 0x2 is
 * set.
 */
package com.vallenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BookmarkRecyclerItemWebsiteBookmarkBindingImpl extends BookmarkRecyclerItemWebsiteBookmarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The icon has no expression and is found by id in slot 2; the title in slot 1 is a bound
        // view.
        viewIdMap.put(com.vallenix.video.downloader.R.id.tab_icon, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BookmarkRecyclerItemWebsiteBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private BookmarkRecyclerItemWebsiteBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the bound views, the root and the title, have their tags cleared.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
    public void setBookmark(@Nullable com.vallenix.data.local.room.entity.WebsiteBookMark Bookmark) {
        this.bookmark = Bookmark;
        synchronized(this) {
            // Bit 0x1 is within the 0x3 mask checked in executeBindings, so the next pass rewrites
            // the title.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the bookmark property, matching the id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setBookmark during the pass schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookmarkTitle = null;
        com.vallenix.data.local.room.entity.WebsiteBookMark bookmark = this.bookmark;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bookmark leaves the title null, so a reused row does not keep the
                // previous row's title.
                if (bookmark != null) {
                    // read bookmark.title
                    bookmarkTitle = bookmark.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bookmarkTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookmark
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 binds here; any other id returns false.
        if (1 == variableId) {
            setBookmark((com.vallenix.data.local.room.entity.WebsiteBookMark) variable);
        }
        else {
            return false;
        }
        return true;
    }
}
