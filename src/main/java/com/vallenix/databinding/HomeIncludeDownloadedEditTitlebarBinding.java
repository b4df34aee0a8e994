/*
 * Declares the edit title bar's four image views and its VideoViewModel variable for a binding
 * used as an included layout. HomeIncludeDownloadedEditTitlebarBindingImpl supplies the views and
 * setViewModel. FragmentVideoBindingImpl holds an instance as includedTitleBar and passes its own
 * view model down.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeIncludeDownloadedEditTitlebarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deleteButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView encryptedButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    // variables
    @Bindable
    protected com.vallenix.ui.main.video.VideoViewModel mViewModel;

    /**
     * HomeIncludeDownloadedEditTitlebarBindingImpl passes 2 observable slots and these four views,
     * taken from slots 3, 4, 5 and 2 of its bindings array.
     */
    protected HomeIncludeDownloadedEditTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.appcompat.widget.AppCompatImageView deleteButton
        , androidx.appcompat.widget.AppCompatImageView encryptedButton
        , androidx.appcompat.widget.AppCompatImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.encryptedButton = encryptedButton;
        this.iconView = iconView;
    }
    /**
     * FragmentVideoBindingImpl calls this whenever its own view model changes or it is
     * invalidated.
     */
    public abstract void setViewModel(@Nullable com.vallenix.ui.main.video.VideoViewModel viewModel);

    @Nullable
    public com.vallenix.ui.main.video.VideoViewModel getViewModel() {
        // Returns null until setViewModel has stored a model.
        return mViewModel;
    }
}
