/*
 * Holds typed references to the PIN screen's views together with the bindable PinCodeViewModel.
 * These cover six dot images, seven key texts, the layouts for the PIN row and keypad, a toolbar,
 * title and subtitle, hint and error texts, a RecyclerView and several action icons. The
 * constructor stores each view once in its final field. setViewModel is left to a subclass, and
 * getViewModel returns the last model stored, or null before one is set.
 */
package com.vallenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.ui.main.pin.PinCodeViewModel;

public abstract class ActivityPincodeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    /**
     * The dots are six separate fields rather than an array, so code that walks them by position
     * has to name each one, dot1Image through dot6Image.
     */
    @NonNull
    public final ImageView dot1Image;

    @NonNull
    public final ImageView dot2Image;

    @NonNull
    public final ImageView dot3Image;

    @NonNull
    public final ImageView dot4Image;

    @NonNull
    public final ImageView dot5Image;

    @NonNull
    public final ImageView dot6Image;

    /**
     * deleteImage, eyeImage, helpImage and lockImage are AppCompatImageView, while backImage and
     * the dots are plain ImageView; a subclass must cast its views to these exact types.
     */
    @NonNull
    public final AppCompatImageView deleteImage;

    @NonNull
    public final AppCompatImageView eyeImage;

    @NonNull
    public final AppCompatImageView helpImage;

    @NonNull
    public final AppCompatImageView lockImage;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout pinLayout;

    @NonNull
    public final ConstraintLayout keypadLayout;

    /**
     * errorText and hintText are separate views, so showing one does not hide the other unless the
     * calling code does it.
     */
    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView hintText;

    /**
     * key1Text through key7Text are the only keypad texts this binding holds as fields.
     */
    @NonNull
    public final TextView key1Text;

    @NonNull
    public final TextView key2Text;

    @NonNull
    public final TextView key3Text;

    @NonNull
    public final TextView key4Text;

    @NonNull
    public final TextView key5Text;

    @NonNull
    public final TextView key6Text;

    @NonNull
    public final TextView key7Text;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Written only through a subclass's setViewModel, and may be null.
     */
    @Bindable
    protected PinCodeViewModel viewModel;

    /**
     * The parameter order differs from the field declaration order. Callers must pass the layouts
     * first, then the back, eye, delete and lock images, the six dots, the help image, the list,
     * the toolbar, and the texts last, with key1Text to key7Text in order. Views of the same type
     * can be swapped without a compile error.
     */
    protected ActivityPincodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout, ConstraintLayout contentLayout,
            ConstraintLayout pinLayout, ConstraintLayout keypadLayout, ImageView backImage,
            AppCompatImageView eyeImage, AppCompatImageView deleteImage,
            AppCompatImageView lockImage, ImageView dot1Image, ImageView dot2Image,
            ImageView dot3Image, ImageView dot4Image, ImageView dot5Image,
            ImageView dot6Image, AppCompatImageView helpImage, RecyclerView recyclerView,
            Toolbar toolbar, TextView title, TextView subtitle, TextView hintText,
            TextView errorText, TextView key1Text, TextView key2Text, TextView key3Text,
            TextView key4Text, TextView key5Text, TextView key6Text, TextView key7Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.contentLayout = contentLayout;
        this.pinLayout = pinLayout;
        this.keypadLayout = keypadLayout;
        this.backImage = backImage;
        this.eyeImage = eyeImage;
        this.deleteImage = deleteImage;
        this.lockImage = lockImage;
        this.dot1Image = dot1Image;
        this.dot2Image = dot2Image;
        this.dot3Image = dot3Image;
        this.dot4Image = dot4Image;
        this.dot5Image = dot5Image;
        this.dot6Image = dot6Image;
        this.helpImage = helpImage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.title = title;
        this.subtitle = subtitle;
        this.hintText = hintText;
        this.errorText = errorText;
        this.key1Text = key1Text;
        this.key2Text = key2Text;
        this.key3Text = key3Text;
        this.key4Text = key4Text;
        this.key5Text = key5Text;
        this.key6Text = key6Text;
        this.key7Text = key7Text;
    }

    public abstract void setViewModel(@Nullable PinCodeViewModel viewModel);

    @Nullable
    public PinCodeViewModel getViewModel() {
        return viewModel;
    }
}
