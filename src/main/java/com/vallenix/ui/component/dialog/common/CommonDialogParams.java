/*
 * Plain holder of what CommonDialog shows: id fields count only when positive, text fields only
 * when non-empty and override their ids, and null views, drawables or listeners are skipped.
 */
package com.vallenix.ui.component.dialog.common;

import android.graphics.drawable.Drawable;
import android.view.View;

public class CommonDialogParams {
    public View customView;
    public int titleRes;
    public CharSequence titleText;
    public int messageRes;
    public CharSequence messageText;
    public int leftTextRes;
    public CharSequence leftText;
    public View.OnClickListener leftListener;
    public int rightTextRes;
    public CharSequence rightText;
    public View.OnClickListener rightListener;

    public Drawable leftBackground;
    public Drawable rightBackground;

    public boolean hideBottomBar;
    public boolean bottomStyle;
}
