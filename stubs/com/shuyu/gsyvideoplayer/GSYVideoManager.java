/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): it keeps the players
 * that are set up so they can all be released together. It decodes and draws nothing.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public final class GSYVideoManager {
    private static final List<StandardGSYVideoPlayer> PLAYERS = new ArrayList<>();

    private GSYVideoManager() {
    }

    public static synchronized void add(StandardGSYVideoPlayer player) {
        if (!PLAYERS.contains(player)) {
            PLAYERS.add(player);
        }
    }

    /** Stops every player that was set up. */
    public static synchronized void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : PLAYERS) {
            player.release();
        }
        PLAYERS.clear();
    }
}
