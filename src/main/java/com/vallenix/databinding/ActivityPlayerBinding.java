/*
 * Base binding for the player screen layout; it exposes only its content FrameLayout and declares
 * no bindable variables.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout contentFrame;

    protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
    }
}
