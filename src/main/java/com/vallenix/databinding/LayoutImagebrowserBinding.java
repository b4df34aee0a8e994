/*
 * Base type for the image browser layout. It holds the pager and two rows of indicators, which its
 * owner fills and drives; the binding sets nothing on them.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ImageBrowserViewpager: the pager and its two rows of indicator dots.
 */
public abstract class LayoutImagebrowserBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @NonNull
    public final android.widget.LinearLayout defaultIndicators;

    @NonNull
    public final android.widget.LinearLayout redIndicators;

    /**
     * The subclass supplies slots 1 to 3 in pager, default row, red row order.
     */
    protected LayoutImagebrowserBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager viewPager, android.widget.LinearLayout defaultIndicators, android.widget.LinearLayout redIndicators) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.defaultIndicators = defaultIndicators;
        this.redIndicators = redIndicators;
    }
}
