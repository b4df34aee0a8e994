/*
 * Base type for one download-progress row. It holds a check box, thumbnail and status frames,
 * pause, retry and cancel images, an actions layout, a progress frame and four text views, plus a
 * bindable ProgressInfo. Subclasses supply the views through the constructor in a fixed order and
 * implement setProgressInfo. getProgressInfo returns the stored value, which is null until it is
 * set.
 */
package com.vallenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProgressBinding extends ViewDataBinding{
    @Bindable
    protected com.vallenix.data.local.room.entity.ProgressInfo progressInfo;
    @NonNull
    public final AppCompatCheckBox selectBox;
    @NonNull
    public final FrameLayout thumbnailFrame;
    @NonNull
    public final FrameLayout statusFrame;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final ImageView pauseImage;
    @NonNull
    public final ImageView retryImage;
    @NonNull
    public final ImageView cancelImage;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final FrameLayout progressFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final TextView timeText;

    /**
     * Thirteen views follow the slot-count argument, and each is stored in the field of the same
     * name. Swapping two arguments of one type, such as two of the three frames or two of the four
     * text views, would compile but wire the row wrongly.
     */
    protected ItemProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox selectBox
        , FrameLayout thumbnailFrame
        , FrameLayout statusFrame
        , ImageView thumbnailImage
        , ImageView pauseImage
        , ImageView retryImage
        , ImageView cancelImage
        , LinearLayout actionsLayout
        , FrameLayout progressFrame
        , TextView titleText
        , TextView sizeText
        , TextView speedText
        , TextView timeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectBox = selectBox;
        this.thumbnailFrame = thumbnailFrame;
        this.statusFrame = statusFrame;
        this.thumbnailImage = thumbnailImage;
        this.pauseImage = pauseImage;
        this.retryImage = retryImage;
        this.cancelImage = cancelImage;
        this.actionsLayout = actionsLayout;
        this.progressFrame = progressFrame;
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.speedText = speedText;
        this.timeText = timeText;
    }

    /**
     * Abstract, so how a new ProgressInfo reaches the views is up to the subclass.
     */
    public abstract void setProgressInfo(@Nullable com.vallenix.data.local.room.entity.ProgressInfo progressInfo);

    /**
     * Returns the field exactly as the subclass last stored it, with no copy.
     */
    @Nullable
    public com.vallenix.data.local.room.entity.ProgressInfo getProgressInfo() {
        return progressInfo;
    }
}
