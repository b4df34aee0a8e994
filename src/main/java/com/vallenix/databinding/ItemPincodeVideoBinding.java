/*
 * Base type for a video row that adds a more button to a check box, a thumbnail image and its
 * container, and name, size and duration text views. It declares no bindable variables. Subclasses
 * pass in views already found in the layout, and each one is stored in a public final field.
 */
package com.vallenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPincodeVideoBinding extends ViewDataBinding{
    @NonNull
    public final AppCompatCheckBox selectBox;
    @NonNull
    public final AppCompatImageView moreButton;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final RelativeLayout thumbnailContainer;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView durationText;

    /**
     * The argument order fixes which view lands in which field. Swapping two arguments of the same
     * type, such as the text views, would still compile but put views in the wrong fields.
     */
    protected ItemPincodeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox selectBox
        , AppCompatImageView moreButton
        , ImageView thumbnailImage
        , RelativeLayout thumbnailContainer
        , TextView nameText
        , TextView sizeText
        , TextView durationText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectBox = selectBox;
        this.moreButton = moreButton;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailContainer = thumbnailContainer;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.durationText = durationText;
    }

}
