/*
 * Base type for the empty-state layout. It holds the one image view, which the subclass finds when
 * it binds the layout and passes in.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The empty state shown where a list has nothing to show.
 */
public abstract class LayoutCommonEmptyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView emptyImage;

    /**
     * The subclass shown passes zero for _localFieldCount, so no fields are observed.
     */
    protected LayoutCommonEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView emptyImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
    }
}
