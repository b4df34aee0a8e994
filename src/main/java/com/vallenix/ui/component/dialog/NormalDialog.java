/*
 * Dialog built on BaseDialog that sends both setTitle overloads to its own title view. The view is
 * shown when a title is given and hidden when the resource id is not positive or the text is null
 * or empty; dismissOnClick is read by NormalDialogClickListener.
 */
package com.vallenix.ui.component.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class NormalDialog extends BaseDialog{
    private TextView titleView;
    /**
     * Package-visible so NormalDialogClickListener can read it before deciding whether to dismiss.
     */
    boolean dismissOnClick;

    public NormalDialog(Context context) {
        super(context);
    }

    public static class Builder {

    }

    /**
     * Valid resource ids are positive, so 0 or a negative id means no title.
     */
    private void setTitleRes(int res){
        if (res>0){
            titleView.setText(res);
            titleView.setVisibility(View.VISIBLE);
        }else {
            titleView.setVisibility(View.GONE);
        }
    }

    private void setTitleText(CharSequence text){
        if (text!=null&&text.length()>0){
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        }else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitleRes(titleId);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        setTitleText(title);
    }
}
