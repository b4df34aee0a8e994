/*
 * Stand-in for Facebook Stetho (not served here), a bridge to a desktop debugger.
 * It does nothing.
 */
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
