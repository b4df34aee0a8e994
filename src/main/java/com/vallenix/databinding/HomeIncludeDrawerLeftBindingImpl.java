/*
 * Finds the left drawer's views by id and passes them to HomeIncludeDrawerLeftBinding, and
 * otherwise does no binding work. There are no variables and no observable slots, and
 * executeBindings only clears the dirty flag. hasPendingBindings still reports true from
 * construction or invalidateAll until that first pass runs.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallenix.video.downloader.R;

public class HomeIncludeDrawerLeftBindingImpl extends HomeIncludeDrawerLeftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child view is found by id. Indices 1 to 7 are its slots in the array that
        // mapBindings returns, and slot 0 is left for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs_action, 1);
        sViewsWithIds.put(R.id.tabs_rv, 2);
        sViewsWithIds.put(R.id.home_cl_bottom_action, 3);
        sViewsWithIds.put(R.id.home_drawer_left_action_back, 4);
        sViewsWithIds.put(R.id.home_drawer_left_action_main, 5);
        sViewsWithIds.put(R.id.home_drawer_left_action_forward, 6);
        sViewsWithIds.put(R.id.home_drawer_left_action_add, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeIncludeDrawerLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeIncludeDrawerLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The arguments follow the base constructor's order, not index
        // order: the bottom bar is slot 3, add is slot 7, back is 4, forward is 6 and main is 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Apart from the initial -1, this single full-refresh bit is the only non-zero value
            // ever stored.
            mDirtyFlags = 0x1L;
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
        // No slot is ever registered, so no field change can trigger a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flags just ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variables, so every id returns false.
        return false;
    }
}
