/*
 * Base binding for one browsing-history row. It exposes an itemView plus icon, title and URL
 * views, and holds two variables: the WebsiteHistory item and a HistoryListener for row clicks.
 * Setters are left to the implementation; the getters return whatever was last stored, possibly
 * null.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BrowserRecyclerItemWebsiteHistoryBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View itemView;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView urlText;
    // variables
    @Bindable
    protected com.vallenix.data.local.room.entity.WebsiteHistory history;
    @Bindable
    protected com.vallenix.ui.component.adapter.WebsiteHistoryAdapter.HistoryListener listener;

    /**
     * All four views arrive already located and cast by the implementing class.
     */
    protected BrowserRecyclerItemWebsiteHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View itemView
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
        , android.widget.TextView urlText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.urlText = urlText;
    }

    public abstract void setListener(@Nullable com.vallenix.ui.component.adapter.WebsiteHistoryAdapter.HistoryListener listener);

    public abstract void setHistory(@Nullable com.vallenix.data.local.room.entity.WebsiteHistory history);

    @Nullable
    public com.vallenix.ui.component.adapter.WebsiteHistoryAdapter.HistoryListener getListener() {
        return listener;
    }

    @Nullable
    public com.vallenix.data.local.room.entity.WebsiteHistory getHistory() {
        return history;
    }
}
