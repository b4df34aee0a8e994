/*
 * Exposes the main screen's views and its two included drawer bindings as final fields, together
 * with the MainViewModel that the layout binds. The constructor sets each field once from the
 * objects a subclass extracts. setViewModel is left to the subclass, which marks the binding dirty
 * and passes the model on to the right drawer. getViewModel returns the last model set, or null
 * before any call.
 */
package com.vallenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vallenix.ui.main.home.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FrameLayout overlayLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Holds a nested binding for an included layout, not a view; the drawer's own views are
     * reached through its fields.
     */
    @NonNull
    public final HomeIncludeDrawerLeftBinding drawerLeftBinding;

    @NonNull
    public final HomeIncludeDrawerRightBinding drawerRightBinding;

    /**
     * Written only through a subclass's setViewModel, and may be null.
     */
    @Bindable
    protected MainViewModel viewModel;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, FrameLayout contentLayout,
            FrameLayout overlayLayout, DrawerLayout drawerLayout, FrameLayout fragmentContainer,
            HomeIncludeDrawerLeftBinding drawerLeftBinding,
            HomeIncludeDrawerRightBinding drawerRightBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.drawerLeftBinding = drawerLeftBinding;
        this.drawerRightBinding = drawerRightBinding;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
