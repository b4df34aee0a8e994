/*
 * Dialog whose show() returns without displaying when its context is an Activity that is finishing
 * or, above Jelly Bean, already destroyed.
 */
package com.vallenix.ui.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

public class BaseDialog extends Dialog {
    protected BaseDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (getContext()!=null){
            if (getContext() instanceof Activity){
                Activity activity = (Activity) getContext();
                // isDestroyed() exists only from API 17, so the version test comes first and the
                // && skips the call on older devices.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && activity.isDestroyed()) {
                    return;
                }
                if (activity.isFinishing()){
                    return;
                }
            }
        }
        super.show();
    }
}
