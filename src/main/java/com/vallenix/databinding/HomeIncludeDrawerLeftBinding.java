/*
 * Holds typed references to the views of the left drawer: a tab list, a tab action image, and a
 * bottom bar with four image buttons. A subclass finds these views in the inflated layout and
 * hands them to the constructor, which stores each one in a public final field. The class declares
 * no bindable variables.
 */
package com.vallenix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeIncludeDrawerLeftBinding extends ViewDataBinding{
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bottomActionBar;
    @NonNull
    public final AppCompatImageView addButton;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView forwardButton;
    @NonNull
    public final AppCompatImageView mainButton;
    @NonNull
    public final ImageView tabsActionButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tabsList;

    protected HomeIncludeDrawerLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat bottomActionBar
        , AppCompatImageView addButton
        , AppCompatImageView backButton
        , AppCompatImageView forwardButton
        , AppCompatImageView mainButton
        , ImageView tabsActionButton
        , androidx.recyclerview.widget.RecyclerView tabsList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomActionBar = bottomActionBar;
        this.addButton = addButton;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.mainButton = mainButton;
        this.tabsActionButton = tabsActionButton;
        this.tabsList = tabsList;
    }

}
