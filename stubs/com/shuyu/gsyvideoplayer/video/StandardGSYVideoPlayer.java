/*
 * Stand-in for GSYVideoPlayer's standard player view (not served here): a plain view with a
 * title, a back button, a start button and a fullscreen button. setUp() takes the video; play
 * starts when the file is there, or reports a play error to the callback; pause and resume change
 * its state. It decodes and draws no video.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_ERROR = 7;

    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private VideoAllCallBack videoAllCallBack;
    private String url;
    private int currentState = STATE_NORMAL;
    private boolean needShowWifiTip = true;
    private boolean needLockFull;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setPadding(dp(56), dp(16), dp(16), 0);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        backButton = button(Gravity.TOP | Gravity.START, Color.LTGRAY);
        startButton = button(Gravity.CENTER, Color.WHITE);
        fullscreenButton = button(Gravity.BOTTOM | Gravity.END, Color.LTGRAY);
        startButton.setOnClickListener(v -> {
            if (currentState == STATE_PLAYING) {
                onVideoPause();
            } else {
                startPlayLogic();
            }
        });
    }

    private ImageView button(int gravity, int color) {
        ImageView view = new ImageView(getContext());
        view.setBackgroundColor(color);
        LayoutParams params = new LayoutParams(dp(40), dp(40), gravity);
        params.setMargins(dp(8), dp(8), dp(8), dp(8));
        addView(view, params);
        return view;
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored here, whereas GSYVideoPlayer uses it to cache the stream while
        // it plays.
        this.url = url;
        titleTextView.setText(title);
        currentState = STATE_NORMAL;
        GSYVideoManager.add(this);
        return true;
    }

    /** Plays the file set up; a missing or unreadable file is a play error. */
    public void startPlayLogic() {
        // Only a readable local file path can play, so an http URL gives a play error here,
        // whereas GSYVideoPlayer also plays network URLs.
        File file = url == null ? null : new File(url);
        if (file == null || !file.isFile() || !file.canRead()) {
            currentState = STATE_ERROR;
            if (videoAllCallBack != null) {
                videoAllCallBack.onPlayError(url);
            }
            return;
        }
        currentState = STATE_PLAYING;
    }

    /** The video ran to its end. */
    public void onAutoCompletion() {
        // Nothing here calls this because no video plays, whereas in GSYVideoPlayer the media
        // player calls it on reaching the end.
        currentState = STATE_NORMAL;
        if (videoAllCallBack != null) {
            videoAllCallBack.onAutoComplete(url);
        }
    }

    public void onVideoPause() {
        if (currentState == STATE_PLAYING) {
            currentState = STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (currentState == STATE_PAUSE) {
            currentState = STATE_PLAYING;
        }
    }

    public void release() {
        currentState = STATE_NORMAL;
    }

    public int getCurrentState() {
        return currentState;
    }

    public String getUrl() {
        return url;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    /**
     * Only stored here, whereas GSYVideoPlayer shows a dialog before playing on mobile data when
     * this is true.
     */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    /**
     * Only stored here, whereas GSYVideoPlayer shows a lock button in fullscreen when this is
     * true.
     */
    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }
}
