/*
 * Holds typed references to the guide screen's close image, image pager and indicator text. The
 * constructor sets each one once from the views a subclass extracts. The class declares no
 * bindable variable, so these three views are all it exposes.
 */
package com.vallenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vallenix.ui.component.widget.ImageBrowserViewpager;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageBrowserViewpager viewPager;

  @NonNull
  public final TextView indicatorText;

  /**
   * The parameter order (pager, close image, indicator) differs from the field order, and callers
   * must follow the parameter order.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageBrowserViewpager viewPager, ImageView closeImage, TextView indicatorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.closeImage = closeImage;
    this.indicatorText = indicatorText;
  }
}
