/*
 * Click wrapper that first dismisses its dialog when the dialog's dismissOnClick flag is set, then
 * forwards the click to the wrapped listener if there is one.
 */
package com.vallenix.ui.component.dialog;

import android.view.View;

class NormalDialogClickListener implements View.OnClickListener{
    View.OnClickListener listener;
    NormalDialog dialog;


    @Override
    public void onClick(View v) {
        if (dialog.dismissOnClick){
            dialog.dismiss();
        }
        if (listener!=null){
            listener.onClick(v);
        }
    }
}
