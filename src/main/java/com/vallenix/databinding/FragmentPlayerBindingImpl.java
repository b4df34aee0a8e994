/*
 * Binds a VideoPlayerViewModel to the player layout: the model's videoName becomes the toolbar
 * title, and its videoUrl goes to VideoViewBinding.setVideoUri for the video view. Setters and
 * field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes just the views whose bits are set,
 * re-registering listeners on the model's current fields as it goes.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPlayerBindingImpl extends com.vallenix.databinding.FragmentPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a 3-slot array: slot 0 is the root layout,
        // slot 1 the video view and slot 2 the toolbar, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 for videoUrl and id 1 for videoName,
        // as routed by onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.VideoView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show the model's values, or nulls, before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it is inside both the 0xd and 0xe masks in
                // executeBindings, so the next pass refreshes both the title and the video.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the binding id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.vallenix.ui.main.player.VideoPlayerViewModel) variable);
        }
        else {
            // Any other variable id leaves the binding untouched and is reported back as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vallenix.ui.main.player.VideoPlayerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the whole model as changed and falls in both masks, so swapping or
            // clearing the model refreshes the title and the video on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVideoName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoUrl(androidx.databinding.ObservableField<java.lang.String> videoUrl, int fieldId) {
        // field id 0 means that every property changed
        if (fieldId == 0) {
            // Only a whole-field change sets bit 0x1; any other field id returns false and leaves
            // the flags alone.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoName(androidx.databinding.ObservableField<java.lang.String> videoName, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under one lock means a change arriving while views are being
            // updated sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallenix.ui.main.player.VideoPlayerViewModel viewModel = this.viewModel;
        java.lang.String viewModelVideoNameGet = null;
        java.lang.String viewModelVideoUrlGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: a videoUrl change alone sets 0x1, so 0x1 & 0xd is nonzero and this branch
            // runs, while 0x1 & 0xe is zero and the title branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelVideoUrl = null;

                if (viewModel != null) {
                    // read viewModel.videoUrl
                    viewModelVideoUrl = viewModel.getVideoUrl();
                }
                // Registering the field the current model holds, or null when there is none, keeps
                // the listener on the right object after the model is replaced.
                updateRegistration(0, viewModelVideoUrl);


                if (viewModelVideoUrl != null) {
                    // read viewModel.videoUrl.get()
                    viewModelVideoUrlGet = viewModelVideoUrl.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelVideoName = null;

                    if (viewModel != null) {
                        // read viewModel.videoName
                        viewModelVideoName = viewModel.getVideoName();
                    }
                    updateRegistration(1, viewModelVideoName);


                    if (viewModelVideoName != null) {
                        // read viewModel.videoName.get()
                        viewModelVideoNameGet = viewModelVideoName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.toolbar.setTitle(viewModelVideoNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.vallenix.ui.component.binding.VideoViewBinding.setVideoUri(this.videoView, viewModelVideoUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.videoUrl
        flag 1 (0x2L): viewModel.videoName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
