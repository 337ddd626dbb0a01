package com.tencent.rtmp;

/** Stand-in for LiteAV's TXLiveConstants (SDK not served, native): the event codes and Bundle keys that the player stand-in reports. */
public final class TXLiveConstants {
    private TXLiveConstants() {
    }

    // Play events sent through ITXVodPlayListener.onPlayEvent.
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    public static final int PLAY_EVT_VOD_LOADING_END = 2014;
    /** Sent when startVodPlay is given an empty source. */
    public static final int PLAY_ERR_FILE_NOT_FOUND = -2303;

    // Bundle keys; each key's value is its own name.
    public static final String EVT_DESCRIPTION = "EVT_MSG";
    /** Seconds, as a float. */
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    /** Seconds, as a float. */
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";
    /** Seconds, as a float. */
    public static final String EVT_PLAYABLE_DURATION = "EVT_PLAYABLE_DURATION";
    /** Milliseconds, as an int. */
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    /** Milliseconds, as an int. */
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";
    /** Milliseconds, as an int. */
    public static final String EVT_PLAYABLE_DURATION_MS = "EVT_PLAYABLE_DURATION_MS";

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
    public static final int RENDER_ROTATION_PORTRAIT = 0;
    public static final int RENDER_ROTATION_LANDSCAPE = 270;
}
