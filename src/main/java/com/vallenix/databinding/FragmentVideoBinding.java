/*
 * Declares the views and the VideoViewModel variable for the video list screen's binding, and
 * provides the inflate methods that build it from R.layout.fragment_video. The two included
 * layouts appear as their own binding objects, includedTitleBar and includedEmptyView, not as
 * plain views. FragmentVideoBindingImpl fills these fields through the constructor and writes
 * mViewModel in its setViewModel. getViewModel only reads that field back.
 */
package com.vallenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVideoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.vallenix.ui.component.widget.CommonTitleBar titleBar;
    @NonNull
    public final com.vallenix.databinding.HomeIncludeDownloadedEditTitlebarBinding includedTitleBar;
    @NonNull
    public final com.vallenix.databinding.LayoutCommonEmptyBinding includedEmptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView videoList;
    // variables
    @Bindable
    protected com.vallenix.ui.main.video.VideoViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass reserves;
     * FragmentVideoBindingImpl passes 3. Every field is final, so the views are fixed once this
     * constructor returns.
     */
    protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.vallenix.ui.component.widget.CommonTitleBar titleBar
        , com.vallenix.databinding.HomeIncludeDownloadedEditTitlebarBinding includedTitleBar
        , com.vallenix.databinding.LayoutCommonEmptyBinding includedEmptyView
        , androidx.recyclerview.widget.RecyclerView videoList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.includedTitleBar = includedTitleBar;
        this.includedEmptyView = includedEmptyView;
        this.videoList = videoList;
    }
    /**
     * Implemented in FragmentVideoBindingImpl, which also passes the model on to includedTitleBar.
     */
    public abstract void setViewModel(@Nullable com.vallenix.ui.main.video.VideoViewModel viewModel);

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_video under root as LayoutInflater would and returns
        // the binding created for that layout.
        return ViewDataBinding.inflateInternal(inflater, com.vallenix.video.downloader.R.layout.fragment_video, root, attachToRoot, component);
    }

    @Nullable
    public com.vallenix.ui.main.video.VideoViewModel getViewModel() {
        // Returns null until setViewModel has stored a model.
        return mViewModel;
    }
}
