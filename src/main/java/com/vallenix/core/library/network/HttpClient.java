/*
 * Lazily created process-wide HTTP client around one OkHttpClient, which initClient builds once
 * from the constructor with a retry interceptor and a list of TLS and cleartext connection specs.
 * getAsync enqueues a GET with optional headers and hands the outcome to an OkHttp Callback, while
 * requestHeaders sends a blocking HEAD and returns only the response headers.
 */
package com.vallenix.core.library.network;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient extends BaseHttpClient {

    private OkHttpClient client;

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile HttpClient instance;

    private HttpClient(Context context) {
        initClient(context);
    }

    /**
     * The context matters only on the first call; later calls return the existing client and
     * ignore it.
     */
    public static HttpClient getInstance(Context application) {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient(application.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public void getAsync(String url, HashMap<String, String> requestHeaders, Callback callback) {
        Request.Builder requestBuilder = new Request.Builder().url(url).get();

        if (requestHeaders != null) {
            for (String key : requestHeaders.keySet()) {
                // A null header value throws NullPointerException here and the request is never
                // sent.
                Objects.requireNonNull(requestHeaders.get(key));
                requestBuilder.addHeader(key, requestHeaders.get(key));
            }
        }

        Request request = requestBuilder.build();
        // Returns at once; OkHttp runs the call on its own dispatcher threads and reports to the
        // callback there.
        client.newCall(request).enqueue(callback);
    }

    /**
     * Blocks the calling thread. Returns null when the call throws or the response is not successful; I/O
     * errors are only logged.
     */
    public Headers requestHeaders(String url) {
        Headers headers = null;
        Request request = new Request.Builder().head().url(url).build();

        try {
            Response response = client.newCall(request).execute();
            if (null != response && response.isSuccessful()) {
                headers = response.headers();
            }
        } catch (IOException e) {
            Log.i("headRequest", e.toString());
        }

        return headers;
    }

    protected void initClient(Context context) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        clientBuilder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS,
                ConnectionSpec.COMPATIBLE_TLS,
                ConnectionSpec.CLEARTEXT,
                ConnectionSpec.RESTRICTED_TLS));

        //设置请求重试
        Interceptor interceptor = new RequestRetryIntercept(3, context);

        // Added as an application interceptor, so it wraps each call as a whole.
        clientBuilder.addInterceptor(interceptor);
        client = clientBuilder.build();
    }
}
