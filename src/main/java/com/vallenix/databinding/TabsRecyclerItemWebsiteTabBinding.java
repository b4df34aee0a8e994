/*
 * Base type for one tab list row, holding the icon, title and close views and the Website the row
 * shows. The subclass implements setWebsite: it stores the value, marks the row dirty and
 * schedules the rebind that writes the title and selection onto the views.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the tab list: favicon, title and the close button, bound to a Website.
 */
public abstract class TabsRecyclerItemWebsiteTabBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView tabIcon;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.ImageView removeButton;

    /**
     * setWebsite writes this, and getWebsite returns the last value set, or null before any.
     */
    @Bindable
    protected com.vallenix.data.local.model.Website website;

    protected TabsRecyclerItemWebsiteTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView tabIcon, android.widget.TextView titleText, android.widget.ImageView removeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIcon = tabIcon;
        this.titleText = titleText;
        this.removeButton = removeButton;
    }

    public abstract void setWebsite(@Nullable com.vallenix.data.local.model.Website website);

    @Nullable
    public com.vallenix.data.local.model.Website getWebsite() {
        return website;
    }
}
