/*
 * OkHttp interceptor that repeats a failing request, pausing two seconds after each thrown
 * exception, and gives up early when no network is available, the call was canceled, or it ran on
 * the main thread. Only exceptions trigger a retry; an error status such as 500 is returned as is.
 */
package com.vallenix.core.library.network;

import android.content.Context;
import android.os.NetworkOnMainThreadException;

import com.vallenix.util.NetworkUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestRetryIntercept implements Interceptor {

    private int maxRetries;

    private Context context;

    public RequestRetryIntercept(int maxRetries, Context context) {
        this.maxRetries = maxRetries;
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        // Counted per call, so calls on other threads and calls that failed before do not share it.
        int retryCount = 0;

        // maxRetries counts total attempts: with 3, failures leave retryCount at 1, 2 and 3, and
        // the loop ends after the third try.
        while (retryCount < maxRetries) {
            try {
                response = chain.proceed(request);
                break;
            } catch (Exception e) {
                if (!NetworkUtil.Companion.isNetworkAvailable(context)) {
                    throw e;
                }

                if ("Canceled".equalsIgnoreCase(e.getMessage())) {
                    throw e;
                }

                if (e instanceof NetworkOnMainThreadException) {
                    throw e;
                }

                if (retryCount < maxRetries) {
                    try {
                        // Blocks the thread running the call; an interrupt aborts retrying as an
                        // unchecked exception.
                        Thread.sleep(2000);
                    } catch (InterruptedException ex) {
                        throw new RuntimeException(ex);
                    }
                    ++retryCount;
                } else {
                    throw e;
                }
            }
        }

        // Reached after every attempt failed, or at once when maxRetries is zero or negative.
        if (null == response) {
            throw new SocketTimeoutException("retry failure");
        }

        return response;
    }
}
