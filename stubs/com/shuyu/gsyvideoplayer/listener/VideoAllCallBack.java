/*
 * Stand-in for GSYVideoPlayer's player callbacks (not served here). This stand-in reports only a
 * play error and the end of a video; the other callbacks, named as this app's player screen
 * implements them, are never fired.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /**
     * Only this and onAutoComplete must be implemented here, whereas GSYVideoPlayer's interface
     * declares every callback abstract.
     */
    void onPlayError(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    default void A(String url, Object... objects) {}
    default void B(String url, Object... objects) {}
    default void C(String url, Object... objects) {}
    default void D(String url, Object... objects) {}
    default void F(String url, Object... objects) {}
    default void a(String url, Object... objects) {}
    default void e(String url, Object... objects) {}
    default void g(String url, Object... objects) {}
    default void h(String url, Object... objects) {}
    default void j(String url, Object... objects) {}
    default void k(String url, Object... objects) {}
    default void l(String url, Object... objects) {}
    default void n(String url, Object... objects) {}
    default void o(String url, Object... objects) {}
    default void r(String url, Object... objects) {}
    default void s(String url, Object... objects) {}
    default void t(String url, Object... objects) {}
    default void u(String url, Object... objects) {}
    default void v(String url, Object... objects) {}
    default void x(String url, Object... objects) {}
    default void y(String url, Object... objects) {}
}
