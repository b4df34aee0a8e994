/*
 * Declares no methods; HttpClient's getAsync takes OkHttp's Callback instead.
 */
package com.vallenix.core.library.network;

public interface CallBack {
}
