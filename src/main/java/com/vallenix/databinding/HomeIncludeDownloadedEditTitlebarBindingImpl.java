/*
 * Binds the downloaded-videos edit title bar to a VideoViewModel that FragmentVideoBindingImpl
 * supplies through setViewModel. selectAll and selectionText are registered in their own
 * observable slots. When either one fires, onFieldChange sets its bit, and the next
 * executeBindings updates only the view that depends on it. A new model or invalidateAll sets a
 * bit that refreshes both views and moves both registrations to the new model's fields.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.video.downloader.R;

/**
 * Shows viewModel.selectionText in titleView and picks iconView's drawable from
 * viewModel.selectAll, re-observing both whenever the view model changes.
 */
public class HomeIncludeDownloadedEditTitlebarBindingImpl extends HomeIncludeDownloadedEditTitlebarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No nested layouts are included, so mapBindings builds no child bindings.
        sIncludes = null;
        // Assigns the views found by id alone to slots 3, 4 and 5. The constructor passes them to
        // the base as backButton, deleteButton and encryptedButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.iv_encrypted, 5);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x8. Each access
     * happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;

    public HomeIncludeDownloadedEditTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is rootLayout, 1 is titleView, 2 is iconView, and 3 to 5 are the three
        // buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeIncludeDownloadedEditTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is viewModel.selectAll and 1 is viewModel.selectionText. These
        // match onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the tags on the views that receive bound values, once mapBindings has located
        // them.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both 0xd and 0xe, so a full refresh reloads the icon and the title
                // text.
                mDirtyFlags = 0x8L;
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
    public void setViewModel(@Nullable com.vallenix.ui.main.video.VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so a new model re-registers both observables and
            // refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        // This layout uses variable id 2, not the 12 used by the fragment bindings; setVariable
        // accepts the same 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSelectionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectAll(androidx.databinding.ObservableBoolean ViewModelSelectAll, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectionText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectionText, int fieldId) {
        // Sets 0x2, which only 0xe covers, so a new selection text updates titleView without
        // rebuilding the icon drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.databinding.ObservableBoolean viewModelSelectAll = null;
        int viewModelSelectAllViewModelIcon = 0;
        boolean viewModelSelectAllGet = false;
        com.vallenix.ui.main.video.VideoViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelSelectAllViewModelIconAndroidxAppcompatResourcesGetDrawableIvIconGetContextViewModelSelectAllGetCom = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectionText = null;
        java.lang.String viewModelSelectionTextGet = null;

        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during the pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers all four input bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd combines selectAll (0x1), the model (0x4) and invalidateAll (0x8).
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectAll
                            viewModelSelectAll = viewModel.getSelectAll();
                        }
                    // Moves the slot-0 listener to the current selectAll, or drops it if that is
                    // null.
                    updateRegistration(0, viewModelSelectAll);


                    // A null model or a null selectAll leaves viewModelSelectAllGet false, which
                    // selects the plain shape_home_title_back drawable.
                    if (viewModelSelectAll != null) {
                        // read viewModel.selectAll.get()
                        viewModelSelectAllGet = viewModelSelectAll.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectAllGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.selectAll.get() ? R.drawable.shape_home_title_back_select : R.drawable.shape_home_title_back
                    viewModelSelectAllViewModelIcon = ((viewModelSelectAllGet) ? (R.drawable.shape_home_title_back_select) : (R.drawable.shape_home_title_back));

                    // Loads the chosen drawable with iconView's context. For example, selectAll
                    // true loads shape_home_title_back_select.
                    viewModelSelectAllViewModelIconAndroidxAppcompatResourcesGetDrawableIvIconGetContextViewModelSelectAllGetCom = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), viewModelSelectAllViewModelIcon);
                }
                // 0xe combines selectionText (0x2), the model (0x4) and invalidateAll (0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectionText
                            viewModelSelectionText = viewModel.getSelectionText();
                        }
                    // Moves the slot-1 listener to the current selectionText, or drops it if that
                    // is null.
                    updateRegistration(1, viewModelSelectionText);


                    // A null model or null field leaves the text null, and that null is what
                    // reaches setText.
                    if (viewModelSelectionText != null) {
                        // read viewModel.selectionText.get()
                        viewModelSelectionTextGet = viewModelSelectionText.get();
                    }
            }
        }
        // The drawable is applied only under the same 0xd mask that computed it, so a text-only
        // change leaves iconView untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelSelectAllViewModelIconAndroidxAppcompatResourcesGetDrawableIvIconGetContextViewModelSelectAllGetCom);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSelectionTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selectAll
        flag 1 (0x2L): viewModel.selectionText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.selectAll.get() is false
        flag 5 (0x20L): viewModel.selectAll.get() is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 2. A value that is not a VideoViewModel makes the cast throw
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((com.vallenix.ui.main.video.VideoViewModel) variable);
        }
        else {
            // Returning false tells the caller the id names no variable here. Nothing is changed.
            return false;
        }
        return true;
    }
}
