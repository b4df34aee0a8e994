/*
 * Splash-screen binding that finds the icon and name views by id, keeps the passed view model, and
 * binds no expressions. Its bit 0x2 only marks the initial pass as pending; executeBindings clears
 * it without touching any view.
 */
package com.vallenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The icon and name views get slots 1 and 2; slot 0 is the root layout, passed first to
        // the base constructor.
        viewIdMap.put(com.vallenix.video.downloader.R.id.img_icon, 1);
        viewIdMap.put(com.vallenix.video.downloader.R.id.tv_name, 2);
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
    public void setViewModel(@Nullable com.vallenix.ui.main.splash.SplashViewModel ViewModel) {
        // Only stores the model for getViewModel. Since executeBindings reads no variable, this
        // sets no dirty bit and requests no rebind.
        this.ViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings reports false after it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 12 is the same view-model id the pin-code screen binding accepts; any other id
        // returns false.
        if (12 == variableId) {
            setViewModel((com.vallenix.ui.main.splash.SplashViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }
}
