/*
 * Binds the video list screen to a VideoViewModel. It hands the model to the included edit title
 * bar, feeds viewModel.videos to the RecyclerView, and shows the included empty view only when
 * that list is empty. The list is registered as an observable in slot 2, so a change to it sets a
 * dirty bit through onFieldChange, and the next executeBindings pass reads the list and its size
 * again. executeBindings tests masks of the mDirtyFlags bits to pick which views to update, then
 * runs any pending work in the two included bindings.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The first argument of setIncludes is the slot of the parent view. The empty view is
        // included under slot 0, rootLayout, and the title bar under slot 1, contentLayout. Their
        // bindings land in slots 4 and 3, which the constructor casts to the two binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_common_empty"}, new int[] {4}, new int[] {com.vallenix.video.downloader.R.layout.layout_common_empty});
        sIncludes.setIncludes(1, new String[] {"home_include_downloaded_edit_titlebar"}, new int[] {3}, new int[] {com.vallenix.video.downloader.R.layout.home_include_downloaded_edit_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        // common_titleBar is found by id into slot 5 and becomes titleBar.
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.common_titleBar, 5);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x10. Each access
     * happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observable slots, numbered as in onFieldChange: 0 is the empty view, 1 is
        // the title bar, and 2 is viewModel.videos.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.vallenix.ui.component.widget.CommonTitleBar) bindings[5]
            , (com.vallenix.databinding.HomeIncludeDownloadedEditTitlebarBinding) bindings[3]
            , (com.vallenix.databinding.LayoutCommonEmptyBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Registers the two included bindings as children of this one, so they are handled along
        // with it.
        setContainedBinding(this.includedTitleBar);
        setContainedBinding(this.includedEmptyView);
        this.videoList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both masks that executeBindings tests, 0x1c and 0x18, so a
                // full refresh updates every bound view.
                mDirtyFlags = 0x10L;
        }
        // Passes the refresh on to both included bindings, so their own views are rebound as well.
        includedTitleBar.invalidateAll();
        includedEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, because executeBindings finishes by
        // running it.
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        if (includedEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.vallenix.ui.main.video.VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in both 0x1c and 0x18, so a new model resends itself to the title bar and
            // reloads the list and the empty-view visibility.
            mDirtyFlags |= 0x8L;
        }
        // 12 is the variable id that setVariable also accepts for the view model.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedEmpty((com.vallenix.databinding.LayoutCommonEmptyBinding) object, fieldId);
            case 1 :
                return onChangeIncludedTitlebar((com.vallenix.databinding.HomeIncludeDownloadedEditTitlebarBinding) object, fieldId);
            case 2 :
                return onChangeVideoList((androidx.databinding.ObservableList<com.vallenix.data.local.model.LocalVideo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedEmpty(com.vallenix.databinding.LayoutCommonEmptyBinding IncludedEmpty, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedTitlebar(com.vallenix.databinding.HomeIncludeDownloadedEditTitlebarBinding IncludedTitlebar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoList(androidx.databinding.ObservableList<com.vallenix.data.local.model.LocalVideo> VideoList, int fieldId) {
        // Sets 0x4, which 0x1c covers, so adding or removing videos reruns the size check and
        // resets the empty-view visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int videoListEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<com.vallenix.data.local.model.LocalVideo> viewModelVideos = null;
        com.vallenix.ui.main.video.VideoViewModel viewModel = mViewModel;
        int videoListEmptyViewGONEViewVISIBLEViewModelVideosSize = 0;
        boolean viewModelVideosSizeInt0 = false;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during the pass
            // stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1c is 0x4, 0x8 and 0x10 combined: a list change, a new model or invalidateAll. Any one
        // of them rereads the list.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.videos
                    viewModelVideos = viewModel.getVideos();
                }
            // Moves the slot-2 listener to the current list, or drops it when the list is null.
            // This keeps later edits to that list reaching onChangeVideoList.
            updateRegistration(2, viewModelVideos);


            // A null model or null list leaves the size at 0. So with no view model, size == 0 is
            // true and the empty view is VISIBLE.
            if (viewModelVideos != null) {
                // read viewModel.videos.size()
                videoListEmptyViewGONEViewVISIBLEViewModelVideosSize = viewModelVideos.size();
            }


            // read viewModel.videos.size() == 0
            viewModelVideosSizeInt0 = (videoListEmptyViewGONEViewVISIBLEViewModelVideosSize) == (0);
        if((dirtyFlags & 0x1cL) != 0) {
            if(viewModelVideosSizeInt0) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        // For example, a list of 3 videos gives a size of 3, the test is false, and the empty view
        // is GONE. An empty list gives VISIBLE.
        videoListEmptyViewVISIBLEViewGONE = ((viewModelVideosSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 means a new model or invalidateAll. A list change alone does not resend the model
        // to the title bar.
        if ((dirtyFlags & 0x18L) != 0) {

            this.includedTitleBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Visibility and setVideos use the same read of viewModel.videos, so the empty view
            // and the list cannot disagree within one pass. setVideos receives null when there is
            // no model or no list.
            this.includedEmptyView.getRoot().setVisibility(videoListEmptyViewVISIBLEViewGONE);
            com.vallenix.ui.component.binding.RecyclerViewBinding.setVideos(this.videoList, viewModelVideos);
        }
        // Runs the included bindings' pending work after the title bar has been handed its model
        // in this pass.
        executeBindingsOn(includedTitleBar);
        executeBindingsOn(includedEmptyView);
    }
    /* flag mapping
        flag 0 (0x1L): includedEmptyView
        flag 1 (0x2L): includedTitleBar
        flag 2 (0x4L): viewModel.videos
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.videos.size() == 0 is false
        flag 6 (0x40L): viewModel.videos.size() == 0 is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 12. A value that is not a VideoViewModel makes the cast throw
        // ClassCastException.
        if (12 == variableId) {
            setViewModel((com.vallenix.ui.main.video.VideoViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }
}
