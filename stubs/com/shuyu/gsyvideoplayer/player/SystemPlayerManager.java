/*
 * Stand-in for GSYVideoPlayer's system player kind (not served here): a marker only.
 */
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager {
}
