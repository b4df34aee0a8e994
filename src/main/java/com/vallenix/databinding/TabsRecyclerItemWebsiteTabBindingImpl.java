/*
 * Binds one tab row to a Website. setWebsite marks dirty bit 0x1 and invalidateAll marks 0x2, and
 * both schedule executeBindings. executeBindings clears both bits, then copies the title and the
 * selected state onto the views. The icon and close views are only found here, not bound, so the
 * row's owner sets them. Generic callers reach setWebsite through setVariable with variable id 14.
 */
package com.vallenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallenix.video.downloader.R;

public class TabsRecyclerItemWebsiteTabBindingImpl extends TabsRecyclerItemWebsiteTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tab_remove, 3);
    }

    /**
     * Every bit stays set until invalidateAll narrows it, so hasPendingBindings is true from
     * construction.
     */
    private long mDirtyFlags = -1L;

    public TabsRecyclerItemWebsiteTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabsRecyclerItemWebsiteTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The whole-layout bit, kept apart from the website bit 0x1 that setWebsite sets.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (14 == variableId) {
            setWebsite((com.vallenix.data.local.model.Website) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setWebsite(@Nullable com.vallenix.data.local.model.Website website) {
        this.website = website;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 14 changed, before the rebind is queued.
        notifyPropertyChanged(14);
        super.requestRebind();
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
        // Copies the field into a local, so a setWebsite during this pass cannot swap the object
        // between the two view writes.
        com.vallenix.data.local.model.Website website = this.website;
        // With a null website, the views keep whatever they showed last.
        if (website != null) {
            titleText.setText(website.getTitle());
            // Boolean.TRUE.equals leaves the row unactivated unless the value is true, including
            // when it is null.
            getRoot().setActivated(Boolean.TRUE.equals(website.getSelected()));
        }
    }
}
