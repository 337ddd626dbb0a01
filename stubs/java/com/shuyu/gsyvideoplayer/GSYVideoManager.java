package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (library not served, native decoders): one video
 * plays at a time. It tracks the player that last started (starting another releases it).
 */
public class GSYVideoManager {
    private static GSYVideoView current;

    private GSYVideoManager() {
    }

    /** Called by a player that starts; the one playing before is released. */
    public static void setCurrent(GSYVideoView player) {
        GSYVideoView previous = current;
        current = player;
        if (previous != null && previous != player) {
            previous.release();
        }
    }

    public static GSYVideoView getCurrent() {
        return current;
    }

    /** Called by a player on release. */
    public static void clearCurrent(GSYVideoView player) {
        if (current == player) {
            current = null;
        }
    }

    /** Releases the playing video, if any. */
    public static void releaseAllVideos() {
        GSYVideoView player = current;
        current = null;
        if (player != null) {
            player.release();
        }
    }
}
