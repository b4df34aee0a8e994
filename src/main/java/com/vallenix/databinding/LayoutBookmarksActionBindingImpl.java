/*
 * Binds the bookmark action menu, which declares no variables, so its only work is finding views.
 * mapBindings walks the inflated root once and puts each view whose id is listed in sViewsWithIds
 * into that id's slot of an array. Slot 0 is the root, and the private constructor hands slots 1
 * to 4 to the base class. mDirtyFlags only records that a first pass is owed: invalidateAll sets
 * it and executeBindings clears it.
 */
package com.vallenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallenix.video.downloader.R;

public class LayoutBookmarksActionBindingImpl extends LayoutBookmarksActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which constructor argument each view becomes. They must agree
        // with the indices cast in the private constructor.
        sViewsWithIds.put(R.id.tv_bookmark_copy, 1);
        sViewsWithIds.put(R.id.tv_bookmark_delete, 2);
        sViewsWithIds.put(R.id.tv_bookmark_share, 3);
        sViewsWithIds.put(R.id.tv_bookmark_open_new_label, 4);
    }

    /**
     * It starts with every bit set, so hasPendingBindings is already true before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutBookmarksActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutBookmarksActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
