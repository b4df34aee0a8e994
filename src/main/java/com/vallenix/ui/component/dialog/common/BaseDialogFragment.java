/*
 * Base DialogFragment whose subclasses supply a layout resource and a bindViews hook. onCreateView
 * inflates that layout without attaching it and hands the root to bindViews before returning it.
 * Once the dialog exists, either of two full-width window styles can be applied: anchored to the
 * bottom, or centered with a margin of padding. showDialog adds the fragment through its own
 * transaction that tolerates state loss, and falls back to the standard show.
 */
package com.vallenix.ui.component.dialog.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.vallenix.video.downloader.R;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment {
    protected abstract void bindViews(View v);
    @LayoutRes
    protected abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-positive id cannot name a layout, so this fails before inflating.
        if (getLayoutRes()<=0){
            throw new RuntimeException("getLayoutRes() can not empty");
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // bindViews runs before the return so subclasses can look up child views.
        View layoutView = inflater.inflate(getLayoutRes(), container, false);
        bindViews(layoutView);
        return layoutView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void applyBottomWindowStyle(){
        // requireDialog throws if no dialog has been created yet, so call this from onViewCreated
        // or later, as CommonDialog does.
        Dialog dialog =  requireDialog();
        Window window = dialog.getWindow();
        // A transparent background and zero decor padding let the layout reach the screen edges at
        // full width.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.alpha = 1.0f;
            // dimAmount 0.6 sets how strongly the content behind the dialog is darkened; alpha 1
            // keeps the dialog itself fully opaque.
            lp.dimAmount = 0.6f;
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void applyCenteredWindowStyle(){
        Dialog dialog =  requireDialog();
        Window window = dialog.getWindow();
        //设置背景色透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // getDimension returns pixels, truncated here to an int and used as padding on all four
        // sides, so a MATCH_PARENT width still leaves that gap from each screen edge.
        int margin = (int) getContext().getResources().getDimension(R.dimen.d_);
        window.getDecorView().setPadding(margin, margin, margin, margin);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.alpha = 1.0f;
            lp.dimAmount = 0.6f;
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }



    // Sets DialogFragment's internal flags by reflection and adds the dialog in a transaction;
    // on failure falls back to the regular show call.
    public void showDialog(FragmentActivity activity){
        try {
            // These are the two flags DialogFragment.show sets before committing, so the fragment
            // counts as shown by this call; commitAllowingStateLoss then avoids the
            // IllegalStateException that commit throws after state is saved.
            Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(this,false);
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this,true);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // The same tag is used in the fallback, so findFragmentByTag finds the dialog
            // whichever path added it.
            ft.add(this,"baseDialogFragment");
            ft.commitAllowingStateLoss();
        }catch (Exception e){
            try {
                show(activity.getSupportFragmentManager(),"baseDialogFragment");
            }catch (IllegalStateException e1){

            }
        }

    }


}
