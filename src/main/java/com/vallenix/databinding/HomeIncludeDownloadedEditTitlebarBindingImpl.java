package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.video.downloader.R;

/**
 * Shows viewModel.title in titleView and picks iconView's drawable from viewModel.flag,
 * re-observing both whenever the view model changes.
 */
public class HomeIncludeDownloadedEditTitlebarBindingImpl extends HomeIncludeDownloadedEditTitlebarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 hold the image views found by id. Slots 0 to 2 hold the root, the title
        // text and the icon, which are located by their tags. The array size is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.iv_encrypted, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;

    public HomeIncludeDownloadedEditTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeIncludeDownloadedEditTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is viewModel.flag and 1 is viewModel.title. These match
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Only the tagged views have tags to clear; the three image views in slots 3 to 5 were
        // found by id.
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
                // 0x8 marks full invalidation, which makes every input bit test pass in
                // executeBindings.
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
            mDirtyFlags |= 0x4L;
        }
        // Raises the view model property change with this binding's own id.
        // FragmentVideoBindingImpl uses a different number in its setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
        androidx.databinding.ObservableBoolean viewModelFlag = null;
        int viewModelFlagViewModelIcon = 0;
        boolean viewModelFlagGet = false;
        com.vallenix.ui.main.video.VideoViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelFlagViewModelIconAndroidxAppcompatResourcesGetDrawableIvIconGetContextViewModelFlagGetCom = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers all four inputs: flag, title, viewModel and invalidation.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers flag, viewModel and invalidation, so a title change alone does not
                // reload the icon.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.flag
                            viewModelFlag = viewModel.getLoading();
                        }
                    updateRegistration(0, viewModelFlag);


                    // A null view model or flag reads as false, which selects the unselected back
                    // drawable.
                    if (viewModelFlag != null) {
                        // read viewModel.flag.get()
                        viewModelFlagGet = viewModelFlag.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelFlagGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.flag.get() ? R.drawable.shape_home_title_back_select : R.drawable.shape_home_title_back
                    viewModelFlagViewModelIcon = ((viewModelFlagGet) ? (R.drawable.shape_home_title_back_select) : (R.drawable.shape_home_title_back));

                    // Resolved through AppCompatResources with iconView's context.
                    viewModelFlagViewModelIconAndroidxAppcompatResourcesGetDrawableIvIconGetContextViewModelFlagGetCom = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), viewModelFlagViewModelIcon);
                }
                // 0xe covers title, viewModel and invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getMessage();
                        }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // The drawable is computed and applied under the same 0xd mask, so it is never set to a
        // value that was not computed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelFlagViewModelIconAndroidxAppcompatResourcesGetDrawableIvIconGetContextViewModelFlagGetCom);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.flag
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.flag.get() is false
        flag 5 (0x20L): viewModel.flag.get() is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setViewModel((com.vallenix.ui.main.video.VideoViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }
}
