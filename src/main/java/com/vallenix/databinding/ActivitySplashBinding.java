/*
 * Base binding for the splash layout. It holds the root RelativeLayout, the icon image and name
 * text views, and a SplashViewModel variable that subclasses store through setViewModel and
 * callers read back through getViewModel.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // variables
    @Bindable
    protected com.vallenix.ui.main.splash.SplashViewModel ViewModel;

    /**
     * The views arrive already located and cast by the implementing class.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.ImageView iconImage
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    public abstract void setViewModel(@Nullable com.vallenix.ui.main.splash.SplashViewModel ViewModel);

    @Nullable
    public com.vallenix.ui.main.splash.SplashViewModel getViewModel() {
        return ViewModel;
    }
}
