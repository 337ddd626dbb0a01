package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/** Stand-in for GSYVideoPlayer's Exo2PlayerManager (gsyVideoPlayer-exo2, not served): only a play-engine type to select. */
public class Exo2PlayerManager implements IPlayerManager {
}
