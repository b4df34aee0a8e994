/*
 * Base type for the right drawer binding. It holds the bookmark header layout, the bookmark icon
 * and the bookmark list, plus a MainViewModel that a subclass stores when setViewModel is called.
 * getViewModel returns that last stored value, or null before any call.
 */
package com.vallenix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vallenix.ui.main.home.MainViewModel;

public abstract class HomeIncludeDrawerRightBinding extends ViewDataBinding{
    @Bindable
    protected MainViewModel viewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView bookmarkIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bookmarkList;

    protected HomeIncludeDrawerRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView bookmarkIcon
        , androidx.recyclerview.widget.RecyclerView bookmarkList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bookmarkIcon = bookmarkIcon;
        this.bookmarkList = bookmarkList;
    }

    public abstract void setViewModel(@Nullable com.vallenix.ui.main.home.MainViewModel viewModel);

    @Nullable
    public com.vallenix.ui.main.home.MainViewModel getViewModel() {
        return viewModel;
    }
}
