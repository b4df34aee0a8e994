/*
 * Base binding for one bookmark row in a list. It exposes the icon and title views and holds the
 * WebsiteBookMark shown in the row; setBookmark is left to the implementation, and getBookmark
 * returns the stored value, which may be null.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BookmarkRecyclerItemWebsiteBookmarkBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Bindable
    protected com.vallenix.data.local.room.entity.WebsiteBookMark bookmark;

    /**
     * The views arrive already located and cast by the implementing class.
     */
    protected BookmarkRecyclerItemWebsiteBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setBookmark(@Nullable com.vallenix.data.local.room.entity.WebsiteBookMark bookmark);

    @Nullable
    public com.vallenix.data.local.room.entity.WebsiteBookMark getBookmark() {
        return bookmark;
    }
}
