/*
 * Binds a pin-code video-selection screen to its view model. The video list drives a RecyclerView
 * and the visibility of an included empty-state layout, a string field drives the title text, and
 * a boolean drives the image on deleteImage. Setters and observable callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and recomputes just the sections whose mask they hit. Observables are re-registered in
 * executeBindings under fixed slots 0 to 3, and onFieldChange maps each slot's notifications to
 * one dirty bit.
 */
package com.vallenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPincodeSelectVideoBindingImpl extends ActivityPincodeSelectVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Nine binding slots are used; the include placed in the view at slot 3 is inflated as a
        // LayoutCommonEmptyBinding stored in slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(3, new String[] {"layout_common_empty"},
            new int[] {5}, new int[] {com.vallenix.video.downloader.R.layout.layout_common_empty});
        viewIdMap = new SparseIntArray();
        // Views that have ids but no expressions get fixed slots 6 to 8, so mapBindings places
        // them at those indexes of the bindings array.
        viewIdMap.put(com.vallenix.video.downloader.R.id.toolbar, 6);
        viewIdMap.put(com.vallenix.video.downloader.R.id.iv_back, 7);
        viewIdMap.put(com.vallenix.video.downloader.R.id.iv_encrypted, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;

    public ActivityPincodeSelectVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views indexed by slot, which the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private ActivityPincodeSelectVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 is the number of observable slots used with updateRegistration and
        // onFieldChange, numbered 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.vallenix.databinding.LayoutCommonEmptyBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.rootLayout.setTag(null);
        this.deleteImage.setTag(null);
        // Marks the included binding as contained by this one; executeBindingsOn at the end of
        // each pass then runs its bindings.
        setContainedBinding(this.emptyLayoutBinding);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.videoList.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views would show layout defaults until
        // some variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the invalidateAll bit is enough because 0x20 is part of every
                // section mask (0x31, 0x32, 0x38), so the next pass recomputes all views.
                mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own flags, so it is invalidated separately.
        emptyLayoutBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since it is executed from this
        // binding's pass.
        if (emptyLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.vallenix.ui.main.pin.PinCodeSelectVideoViewModel ViewModel) {
        // Bit 0x10 is in all three section masks, so a new view model causes the list, title field
        // and toggle to be re-read and re-registered. 12 is the id that setVariable also accepts.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same lifecycle owner.
        emptyLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is the video list, 1 the selection text
        // field, 2 the included binding and 3 the select-all boolean. Returning true makes the
        // base class request a rebind; false leaves the change ignored.
        switch (localFieldId) {
            case 0 :
                return onVideosChanged((androidx.databinding.ObservableList<com.vallenix.data.local.model.LocalVideo>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onEmptyLayoutChanged((com.vallenix.databinding.LayoutCommonEmptyBinding) object, fieldId);
            case 3 :
                return onToggleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onVideosChanged(androidx.databinding.ObservableList<com.vallenix.data.local.model.LocalVideo> Videos, int fieldId) {
        // Only field id 0, the whole-object notification that list changes arrive with, marks the
        // list dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // A set() on the observable string arrives with field id 0 and marks bit 0x2, which only
        // the title section reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyLayoutChanged(com.vallenix.databinding.LayoutCommonEmptyBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onToggleChanged(androidx.databinding.ObservableBoolean Toggle, int fieldId) {
        // Bit 0x8 feeds just the 0x38 section, so flipping the toggle swaps the image without
        // touching the list or title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step. A change arriving mid-pass therefore
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videosEmptyBoolean = false;
        int videosSize = 0;
        boolean videosSizeIsZero = false;
        int videoListVisibility = 0;
        int emptyLayoutVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> titleField = null;
        com.vallenix.ui.main.pin.PinCodeSelectVideoViewModel viewModel = this.viewModel;
        java.lang.String titleFieldGet = null;
        androidx.databinding.ObservableBoolean toggleField = null;
        boolean toggleFieldGet = false;
        android.graphics.drawable.Drawable toggleDrawable = null;
        androidx.databinding.ObservableList<com.vallenix.data.local.model.LocalVideo> videos = null;

        // 0x3b is the union of the three section masks 0x31, 0x32 and 0x38.
        if ((dirtyFlags & 0x3bL) != 0) {


            // Runs when the list changed (0x1), the view model changed (0x10) or everything was
            // invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.videos
                        videos = viewModel.videos;
                    }
                    // Re-registering under slot 0 moves the listener to the current list, or drops
                    // it when the list is null, so later list edits reach onVideosChanged.
                    updateRegistration(0, videos);


                    // Three videos give a VISIBLE list and a GONE empty layout; zero videos give
                    // the reverse. With a null view model or list, isEmpty stays false and size
                    // stays 0, so both the list and the empty layout end up visible.
                    if (videos != null) {
                        // read ViewModel.videos.empty
                        videosEmptyBoolean = videos.isEmpty();
                        // read ViewModel.videos.size
                        videosSize = videos.size();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(videosEmptyBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read ViewModel.videos.empty ? View.GONE : View.VISIBLE
                videoListVisibility = ((videosEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.videos.size == 0
                    videosSizeIsZero = (videosSize) == (0);
                if((dirtyFlags & 0x31L) != 0) {
                    if(videosSizeIsZero) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read ViewModel.videos.size == 0 ? View.VISIBLE : View.GONE
                    emptyLayoutVisibility = ((videosSizeIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Reads the view model's selectionText field when bit 0x2 from onTitleChanged, or 0x10
            // or 0x20, is set.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        titleField = viewModel.selectionText;
                    }
                    // The slot 1 registration routes later set() calls on the string to
                    // onTitleChanged.
                    updateRegistration(1, titleField);


                    // A null field leaves the title text null.
                    if (titleField != null) {
                        // read ViewModel.title.get()
                        titleFieldGet = titleField.get();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.toggle
                        toggleField = viewModel.selectAll;
                    }
                    // The slot 3 registration routes changes of selectAll to onToggleChanged.
                    updateRegistration(3, toggleField);


                    if (toggleField != null) {
                        // read ViewModel.toggle.get()
                        toggleFieldGet = toggleField.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(toggleFieldGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // The drawable is resolved from the image view's context: c1 when selectAll is
                // true, and c2 when it is false or the field is null.
                toggleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.deleteImage.getContext(), toggleFieldGet ? com.vallenix.video.downloader.R.drawable.c1 : com.vallenix.video.downloader.R.drawable.c2);
            }
        }

        // Views are written only after all reads, and each block uses the same mask as the read
        // that produced its value.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deleteImage, toggleDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both visibilities and the adapter data are applied in the same block, so the list
            // and the empty layout come from the same snapshot of the list.
            this.emptyLayoutBinding.getRoot().setVisibility(emptyLayoutVisibility);
            this.videoList.setVisibility(videoListVisibility);
            // Hands the list, possibly null, to the app's RecyclerView binding helper.
            com.vallenix.ui.component.binding.RecyclerViewBinding.setPinCodeSelectVideos(this.videoList, videos);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleFieldGet);
        }
        // Runs the included binding's pending work as part of this pass, after this layout's views
        // are set.
        executeBindingsOn(emptyLayoutBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.videos
        flag 1 (0x2L): ViewModel.title
        flag 2 (0x4L): emptyLayout
        flag 3 (0x8L): ViewModel.toggle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): !ViewModel.toggle.get()
        flag 7 (0x80L): ViewModel.toggle.get()
        flag 8 (0x100L): ViewModel.videos.size != 0
        flag 9 (0x200L): ViewModel.videos.size == 0
        flag 10 (0x400L): !ViewModel.videos.empty
        flag 11 (0x800L): ViewModel.videos.empty
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 12 is known here; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (12 == variableId) {
            setViewModel((com.vallenix.ui.main.pin.PinCodeSelectVideoViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }
}
