/*
 * One entry of a play list, holding a file path and a title. It is Serializable so a list of them
 * can go into a Bundle or Intent extra.
 */
package com.vallenix.ui.main.player.gsyplayer;

import java.io.Serializable;

/**
 * One entry of the player's play list: the video file and the title shown over it.
 */
public class VideoPlayerBean implements Serializable {
    public String videoFilePath;
    public String videoTitle;

    public VideoPlayerBean(String videoFilePath, String videoTitle) {
        this.videoFilePath = videoFilePath;
        this.videoTitle = videoTitle;
    }
}
