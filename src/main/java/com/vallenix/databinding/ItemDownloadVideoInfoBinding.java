/*
 * Base type for a download list row that has a check box and two text views. It carries two
 * bindable values, a VideoInfo and a VideoFormat. Subclasses decide what the abstract setters do,
 * and the getters return whatever the fields hold, which is null until they are set.
 */
package com.vallenix.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDownloadVideoInfoBinding extends ViewDataBinding{
    @Bindable
    protected com.vallenix.data.local.room.entity.VideoInfo videoInfo;
    @Bindable
    protected com.vallenix.data.local.room.entity.VideoFormat videoFormat;
    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final TextView fileNameText;
    @NonNull
    public final TextView fileSizeText;

    protected ItemDownloadVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox selectBox
        , TextView fileNameText
        , TextView fileSizeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectBox = selectBox;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
    }

    public abstract void setVideoFormat(@Nullable com.vallenix.data.local.room.entity.VideoFormat videoFormat);
    public abstract void setVideoInfo(@Nullable com.vallenix.data.local.room.entity.VideoInfo videoInfo);

    /**
     * Returns the field as it stands, with no copy.
     */
    @Nullable
    public com.vallenix.data.local.room.entity.VideoFormat getVideoFormat() {
        return videoFormat;
    }

    @Nullable
    public com.vallenix.data.local.room.entity.VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
