package com.tencent.rtmp;

import android.os.Bundle;

/** Stand-in for LiteAV's ITXVodPlayListener (SDK not served, native): receives the player stand-in's events on the main thread. */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
