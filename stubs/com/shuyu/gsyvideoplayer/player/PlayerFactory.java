/*
 * Stand-in for GSYVideoPlayer's player factory (not served here): remembers the player kind asked
 * for.
 */
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {
    /**
     * Defaults to the system player here, whereas GSYVideoPlayer defaults to its IJK player.
     */
    private static Class<?> playManager = SystemPlayerManager.class;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> getPlayManager() {
        return playManager;
    }
}
