/*
 * Base type for the title bar layout. It exposes the title text and the two end icons as public
 * final fields, which callers set up directly because the layout binds no variables.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CommonTitleBar: the title and two icons at its end.
 */
public abstract class LayoutCommonTitlebarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView subRightIcon;

    /**
     * Each field is assigned once here. The subclass passes views from its binding array in title,
     * right, sub-right order, and a mismatch would put the wrong view behind a field.
     */
    protected LayoutCommonTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatImageView rightIcon, androidx.appcompat.widget.AppCompatImageView subRightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.subRightIcon = subRightIcon;
    }
}
