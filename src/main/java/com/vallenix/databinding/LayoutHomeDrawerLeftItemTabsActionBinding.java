/*
 * Base type for the tab menu layout, holding its two text views. Callers attach the close actions
 * to them directly, since no variable is bound.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the two actions of the tab menu: close this tab and close the others.
 */
public abstract class LayoutHomeDrawerLeftItemTabsActionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView closeText;

    @NonNull
    public final android.widget.TextView closeOthersText;

    /**
     * The subclass passes its slot 1 view as closeText and its slot 2 view as closeOthersText.
     */
    protected LayoutHomeDrawerLeftItemTabsActionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView closeText, android.widget.TextView closeOthersText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeText = closeText;
        this.closeOthersText = closeOthersText;
    }
}
