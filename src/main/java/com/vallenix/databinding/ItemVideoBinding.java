/*
 * Declares the views of a local-video row and two bindable variables, a VideoAdapter listener and
 * a LocalVideo. The views run from the selection checkbox and delete frame to the thumbnail, text
 * views and red dot. The concrete subclass fills the fields from mapped views and implements the
 * setters, and the getters return whatever was last set, null included.
 */
package com.vallenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vallenix.data.local.model.LocalVideo;
import com.vallenix.ui.component.adapter.VideoAdapter;

public abstract class ItemVideoBinding extends ViewDataBinding {
  /**
   * Public final view fields let callers reach every view without a lookup, including views the
   * subclass's executeBindings never writes.
   */
  @NonNull
  public final AppCompatCheckBox selectBox;

  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View redDot;

  /**
   * Written by the subclass setters, which also mark the binding dirty. Assign through setListener
   * and setVideo rather than directly.
   */
  @Bindable
  protected VideoAdapter.VideoListener listener;

  @Bindable
  protected LocalVideo video;

  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox selectBox, FrameLayout deleteLayout, AppCompatImageView actionIcon,
      ImageView thumbnail, TextView titleText, TextView sizeText, TextView durationText,
      View redDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectBox = selectBox;
    this.deleteLayout = deleteLayout;
    this.actionIcon = actionIcon;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.sizeText = sizeText;
    this.durationText = durationText;
    this.redDot = redDot;
  }

  public abstract void setListener(@Nullable VideoAdapter.VideoListener listener);

  public abstract void setVideo(@Nullable LocalVideo video);

    @Nullable
    public VideoAdapter.VideoListener getListener() {
        return listener;
    }

    @Nullable
    public LocalVideo getVideo() {
        return video;
    }
}
