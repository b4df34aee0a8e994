package com.vallenix.ui.component.dialog;

import android.view.View;

class NormalDialogClickListener2 implements View.OnClickListener{
    View.OnClickListener listener;
    NormalDialog dialog;


    /**
     * Same rule as NormalDialogClickListener: dismiss first, then the optional listener; dialog
     * must be non-null.
     */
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
