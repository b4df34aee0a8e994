/*
 * Binds the main layout and its two included drawer layouts. mapBindings fills an eight-slot
 * array: the include table puts the drawer bindings in slots 3 and 4 inside containers 1 and 2,
 * and the id table fills slots 5 to 7. The constructor casts the slots into fields and registers
 * both drawers as contained bindings. mDirtyFlags uses 0x1 for a change in the right drawer, 0x2
 * for the left drawer, 0x4 for a new view model and 0x8 for a full invalidate. executeBindings
 * takes and clears these bits, passes the model to the right drawer when needed, then runs both
 * drawers' bindings.
 */
package com.vallenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vallenix.ui.main.home.MainViewModel;
import com.vallenix.video.downloader.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 and 2 are the containers that host the includes, 3 and 4
        // are the drawer bindings, and 5 to 7 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"home_include_drawer_left"},
                new int[]{3}, new int[]{R.layout.home_include_drawer_left});
        sIncludes.setIncludes(2, new String[]{"home_include_drawer_right"},
                new int[]{4}, new int[]{R.layout.home_include_drawer_right});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
        sViewsWithIds.put(R.id.bottom_bar, 7);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Two local fields, one per drawer; onFieldChange receives id 0 for the right drawer and
        // id 1 for the left.
        super(bindingComponent, root, 2
                , (BottomNavigationView) bindings[7]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[1]
                , (DrawerLayout) bindings[5]
                , (FrameLayout) bindings[6]
                , (HomeIncludeDrawerLeftBinding) bindings[3]
                , (HomeIncludeDrawerRightBinding) bindings[4]
        );
        this.contentLayout.setTag(null);
        this.overlayLayout.setTag(null);
        // Ties each drawer binding to this one as its container.
        setContainedBinding(this.drawerLeftBinding);
        setContainedBinding(this.drawerRightBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 also passes the 0xc test in executeBindings, so the first pass after an
            // invalidate hands the view model, even a null one, to the right drawer.
            mDirtyFlags = 0x8L;
        }
        // The drawers are invalidated as well, so a full rebind also refreshes their views.
        drawerLeftBinding.invalidateAll();
        drawerRightBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either drawer counts as pending work for the whole screen.
        if (drawerLeftBinding.hasPendingBindings()) {
            return true;
        }
        if (drawerRightBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown id falls through to false, which means no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDrawerRightBinding((HomeIncludeDrawerRightBinding) object,
                        fieldId);
            case 1:
                return onChangeDrawerLeftBinding((HomeIncludeDrawerLeftBinding) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeDrawerRightBinding(
            HomeIncludeDrawerRightBinding object, int fieldId) {
        // Only property id 0 sets the bit; any other id from the drawer is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDrawerLeftBinding(
            HomeIncludeDrawerLeftBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 12 is the id this binding uses for viewModel, the same id setVariable checks.
        notifyPropertyChanged(12);
        // Schedules executeBindings, so the new model reaches the right drawer on the next pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        // 0xc is 0x4 | 0x8, so the model is passed on after setViewModel or a full invalidate but
        // not for a drawer bit alone. For example, dirtyFlags 0x2 gives 0x2 & 0xc = 0, and the
        // right drawer keeps its current model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.drawerRightBinding.setViewModel(viewModel);
        }
        // Both drawers run their pending bindings after the model is passed on, so the right
        // drawer sees the model just set.
        executeBindingsOn(drawerLeftBinding);
        executeBindingsOn(drawerRightBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the model unchanged.
        if (12 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }
}
