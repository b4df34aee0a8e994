/*
 * Declares three image buttons and a ProgressViewModel variable for an edit title bar binding. A
 * subclass passes the views in through the constructor and supplies setViewModel, which is the
 * only declared way to set the model.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeIncludeDownloadingEditTitlebarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deleteButton;
    // variables
    @Bindable
    protected com.vallenix.ui.main.progress.ProgressViewModel mViewModel;

    /**
     * The fields are final, so the three buttons the subclass takes from its bindings array stay
     * fixed for the binding's lifetime.
     */
    protected HomeIncludeDownloadingEditTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView actionButton
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.appcompat.widget.AppCompatImageView deleteButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
    }
    /**
     * Declared without a body; the concrete binding decides which views react when the model
     * changes.
     */
    public abstract void setViewModel(@Nullable com.vallenix.ui.main.progress.ProgressViewModel viewModel);

    @Nullable
    public com.vallenix.ui.main.progress.ProgressViewModel getViewModel() {
        // Returns whatever mViewModel holds, which is null if nothing has set it.
        return mViewModel;
    }
}
