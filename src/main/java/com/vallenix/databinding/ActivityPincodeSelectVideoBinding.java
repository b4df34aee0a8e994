/*
 * Holds typed references to the video-selection screen's views (back, select-all and delete icons,
 * root and content layouts, the video list and an included empty-state binding) together with the
 * bindable PinCodeSelectVideoViewModel. The constructor sets each field once. setViewModel is left
 * to a subclass, and getViewModel returns the last model stored, or null before one is set.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.ui.main.pin.PinCodeSelectVideoViewModel;

public abstract class ActivityPincodeSelectVideoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView deleteImage;

    @NonNull
    public final AppCompatImageView selectAllImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds a nested binding for the empty-state layout, not a view; its views are reached through
     * its own fields.
     */
    @NonNull
    public final LayoutCommonEmptyBinding emptyLayoutBinding;

    @NonNull
    public final RecyclerView videoList;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Written only through a subclass's setViewModel, and may be null.
     */
    @Bindable
    protected PinCodeSelectVideoViewModel viewModel;

    /**
     * The parameter order differs from the field order; rootLayout, contentLayout and the three
     * icons share types, so swapped arguments would still compile.
     */
    protected ActivityPincodeSelectVideoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView backImage,
            AppCompatImageView selectAllImage, AppCompatImageView deleteImage,
            LayoutCommonEmptyBinding emptyLayoutBinding, RecyclerView videoList,
            ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.selectAllImage = selectAllImage;
        this.deleteImage = deleteImage;
        this.emptyLayoutBinding = emptyLayoutBinding;
        this.videoList = videoList;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(@Nullable PinCodeSelectVideoViewModel viewModel);

    @Nullable
    public PinCodeSelectVideoViewModel getViewModel() {
        return viewModel;
    }
}
