/*
 * Turns a view click into a call on a shared Listener and passes a fixed callbackId, so one
 * listener can tell which bound view fired; a null listener makes onClick throw
 * NullPointerException.
 */
package com.vallenix.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int callbackId;

    public interface Listener {
        void onClicked(int callbackId, android.view.View view);
    }

    public OnClickListener(Listener listener, int callbackId) {
        this.listener =  listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View view) {
        listener.onClicked(callbackId, view);
    }
}
