/*
 * Stand-in for AgentWeb's config helper (AgentWeb is not served here): clearing the disk cache
 * deletes the WebView's cache folders.
 */
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    public static void clearDiskCache(Context context) {
        if (context == null) {
            return;
        }
        delete(new File(context.getCacheDir(), "WebView"));
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
        delete(new File(context.getApplicationInfo().dataDir, "app_webview"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
