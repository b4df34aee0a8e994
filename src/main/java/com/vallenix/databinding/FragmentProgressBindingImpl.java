/*
 * Binds a ProgressViewModel to the progress layout: the model's progressList feeds
 * RecyclerViewBinding.setProgressInfos for the recycler view and decides whether the included
 * empty layout is shown, and the model itself is handed to the included edit title bar binding.
 * Changes set bits in mDirtyFlags and request a rebind. executeBindings consumes those bits,
 * updates only the affected views, and then runs pending work on the two included bindings.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProgressBindingImpl extends com.vallenix.databinding.FragmentProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the root at index 0, the recycler view at 1, the two included
        // layouts at 2 and 3, and the title bar, found by view id, at 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"home_include_downloading_edit_titlebar", "layout_common_empty"},
            new int[] {2, 3},
            new int[] {com.vallenix.video.downloader.R.layout.home_include_downloading_edit_titlebar,
                com.vallenix.video.downloader.R.layout.layout_common_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.common_titleBar, 4);
    }

    public FragmentProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 for progressList, 1 for emptyBinding and
        // 2 for editTitleBarBinding, as routed by onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.vallenix.ui.component.widget.CommonTitleBar) bindings[4]
            , (com.vallenix.databinding.HomeIncludeDownloadingEditTitlebarBinding) bindings[2]
            , (com.vallenix.databinding.LayoutCommonEmptyBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Marks the included bindings as children of this one, so their rebinding runs through
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.editTitleBarBinding);
        setContainedBinding(this.emptyBinding);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and lies inside both the 0x19 and 0x18 masks, so
                // the first pass sets the list, the empty view and the title bar's model.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, since their views are refreshed only by their
        // own dirty flags.
        editTitleBarBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued in either included binding counts as pending for this one.
        if (editTitleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the binding id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.vallenix.ui.main.progress.ProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vallenix.ui.main.progress.ProgressViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in both masks, so a new or cleared model refreshes the list, the empty
            // view and the title bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressList((androidx.databinding.ObservableList<com.vallenix.data.local.room.entity.ProgressInfo>) object, fieldId);
            case 1 :
                return onChangeEmptyBinding((com.vallenix.databinding.LayoutCommonEmptyBinding) object, fieldId);
            case 2 :
                return onChangeEditTitleBarBinding((com.vallenix.databinding.HomeIncludeDownloadingEditTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressList(androidx.databinding.ObservableList<com.vallenix.data.local.room.entity.ProgressInfo> ViewModelProgressList, int fieldId) {
        // field id 0 means that every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyBinding(com.vallenix.databinding.LayoutCommonEmptyBinding EmptyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditTitleBarBinding(com.vallenix.databinding.HomeIncludeDownloadingEditTitlebarBinding EditTitleBarBinding, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.vallenix.data.local.room.entity.ProgressInfo> viewModelProgressList = null;
        com.vallenix.ui.main.progress.ProgressViewModel viewModel = this.viewModel;
        int emptyViewVisibility = android.view.View.VISIBLE;
        // 0x19 joins progressList (0x1), viewModel (0x8) and invalidate-all (0x10); any of them
        // means the list must be read again.
        long listDirtyFlags = dirtyFlags & 0x19L;

        if (listDirtyFlags != 0) {


                if (viewModel != null) {
                    // read viewModel.progressList
                    viewModelProgressList = viewModel.getProgressList();
                }
                // Watching whichever list the current model holds, or none, means later list
                // changes come back as local field 0 and set bit 0x1.
                updateRegistration(0, viewModelProgressList);


                // A null model or null list counts as empty, so the empty view stays visible.
                // Example: a list of 3 items gives 3 == 0, which is false, so the empty view is
                // set to GONE.
                boolean viewModelProgressListEmpty = (viewModelProgressList != null ? viewModelProgressList.size() : 0) == 0;
            if (listDirtyFlags != 0) {
                if(viewModelProgressListEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // the empty view is only shown while the list has no items
                if (!viewModelProgressListEmpty) {
                    emptyViewVisibility = android.view.View.GONE;
                }
        }
        // 0x18 is viewModel or invalidate-all; list changes alone do not touch the title bar's
        // model.
        if ((dirtyFlags & 0x18L) != 0) {
            this.editTitleBarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.emptyBinding.getRoot().setVisibility(emptyViewVisibility);
            // The recycler gets the same list that was just registered, which may be null.
            com.vallenix.ui.component.binding.RecyclerViewBinding.setProgressInfos(this.recyclerView, viewModelProgressList);
        }
        // The included bindings run their own pending updates after this one has handed them the
        // current model.
        executeBindingsOn(editTitleBarBinding);
        executeBindingsOn(emptyBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressList
        flag 1 (0x2L): emptyBinding
        flag 2 (0x4L): editTitleBarBinding
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.progressList is not empty
        flag 6 (0x40L): viewModel.progressList is empty
    flag mapping end*/
}
