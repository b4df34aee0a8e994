/*
 * Exposes the progress layout's root, title bar, recycler view and two included layout bindings as
 * typed fields, and holds the ProgressViewModel that a subclass binds into them. The static
 * inflate methods load the fragment_progress layout and return the binding for it; setViewModel
 * then supplies the model.
 */
package com.vallenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.ui.component.widget.CommonTitleBar;
import com.vallenix.ui.main.progress.ProgressViewModel;
import com.vallenix.video.downloader.R;

public abstract class FragmentProgressBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Included layouts are held as their own bindings rather than as views, so their views are
     * reached through these objects.
     */
    @NonNull
    public final HomeIncludeDownloadingEditTitlebarBinding editTitleBarBinding;

    @NonNull
    public final LayoutCommonEmptyBinding emptyBinding;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stays null until a subclass's setViewModel stores a model; getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected ProgressViewModel viewModel;

    protected FragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CommonTitleBar titleBar,
            HomeIncludeDownloadingEditTitlebarBinding editTitleBarBinding,
            LayoutCommonEmptyBinding emptyBinding, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.editTitleBarBinding = editTitleBarBinding;
        this.emptyBinding = emptyBinding;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable ProgressViewModel viewModel);

    @NonNull
    public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
    @Deprecated
    public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_progress,
                root, attachToRoot, component);
    }

    @Nullable
    public ProgressViewModel getViewModel() {
        return viewModel;
    }
}
