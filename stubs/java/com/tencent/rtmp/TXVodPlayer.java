package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for LiteAV's TXVodPlayer (SDK not served, native): decodes nothing. It keeps the play
 * state and reports events to its ITXVodPlayListener on the main thread: on start
 * PLAY_EVT_VOD_PLAY_PREPARED and PLAY_EVT_RCV_FIRST_I_FRAME, then PLAY_EVT_PLAY_BEGIN when it plays
 * (at once with auto-play, else on resume()), PLAY_EVT_PLAY_PROGRESS every progress interval while
 * playing, and PLAY_EVT_PLAY_END when the position reaches DURATION_MS (restarting instead when
 * looping). The clock is the main looper's (SystemClock.uptimeMillis), scaled by the rate.
 */
public class TXVodPlayer {
    /** Every source "lasts" this long in the stand-in. */
    public static final int DURATION_MS = 15000;
    /** Milliseconds between PLAY_EVT_PLAY_PROGRESS events. */
    private static final int PROGRESS_INTERVAL_MS = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private boolean loop;
    private boolean autoPlay = true;
    private float rate = 1f;
    private boolean mirror;
    private boolean mute;

    private String url;
    private TXPlayInfoParams playInfo;
    private boolean started;
    private boolean playing;
    private boolean ended;
    private long positionMs;
    private long lastTick;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            advance();
            if (positionMs >= DURATION_MS) {
                if (loop) {
                    positionMs = 0;
                } else {
                    positionMs = DURATION_MS;
                    playing = false;
                    ended = true;
                    dispatch(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progressBundle());
                    dispatch(TXLiveConstants.PLAY_EVT_PLAY_END, message("play end"));
                    return;
                }
            }
            dispatch(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progressBundle());
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public TXCloudVideoView getPlayerView() {
        return playerView;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setRate(float rate) {
        advance();
        this.rate = rate > 0 ? rate : 1f;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Returns 0, or -1 (with PLAY_ERR_FILE_NOT_FOUND) for an empty url. */
    public int startVodPlay(String url) {
        this.url = url;
        this.playInfo = null;
        return start(!TextUtils.isEmpty(url));
    }

    public void startVodPlay(TXPlayInfoParams params) {
        this.url = null;
        this.playInfo = params;
        start(params != null && !TextUtils.isEmpty(params.getFileId()));
    }

    private int start(boolean hasSource) {
        handler.removeCallbacksAndMessages(null);
        positionMs = 0;
        ended = false;
        playing = false;
        if (!hasSource) {
            started = false;
            dispatch(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND, message("no play source"));
            return -1;
        }
        started = true;
        dispatch(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, message("prepared"));
        dispatch(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, message("first frame"));
        if (autoPlay) {
            begin();
        }
        return 0;
    }

    private void begin() {
        playing = true;
        lastTick = SystemClock.uptimeMillis();
        dispatch(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, message("play begin"));
        handler.postDelayed(ticker, PROGRESS_INTERVAL_MS);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        advance();
        playing = false;
        handler.removeCallbacks(ticker);
    }

    public void resume() {
        if (!started || playing) {
            return;
        }
        if (ended) {
            positionMs = 0;
            ended = false;
        }
        begin();
    }

    /** Seconds. */
    public void seek(int seconds) {
        seek((float) seconds);
    }

    /** Seconds. */
    public void seek(float seconds) {
        if (!started) {
            return;
        }
        advance();
        positionMs = Math.max(0, Math.min(DURATION_MS, (long) (seconds * 1000)));
        dispatch(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progressBundle());
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        started = false;
        playing = false;
        ended = false;
        positionMs = 0;
        url = null;
        playInfo = null;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds. */
    public float getCurrentPlaybackTime() {
        advance();
        return positionMs / 1000f;
    }

    /** Seconds; 0 when nothing is loaded. */
    public float getDuration() {
        return started ? DURATION_MS / 1000f : 0f;
    }

    /** Seconds; the whole source counts as buffered. */
    public float getPlayableDuration() {
        return getDuration();
    }

    private void advance() {
        if (!playing) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        positionMs = Math.min(DURATION_MS, positionMs + (long) ((now - lastTick) * rate));
        lastTick = now;
    }

    private Bundle message(String text) {
        Bundle bundle = new Bundle();
        bundle.putString(TXLiveConstants.EVT_DESCRIPTION, text);
        return bundle;
    }

    private Bundle progressBundle() {
        Bundle bundle = new Bundle();
        int duration = started ? DURATION_MS : 0;
        bundle.putFloat(TXLiveConstants.EVT_PLAY_PROGRESS, positionMs / 1000f);
        bundle.putFloat(TXLiveConstants.EVT_PLAY_DURATION, duration / 1000f);
        bundle.putFloat(TXLiveConstants.EVT_PLAYABLE_DURATION, duration / 1000f);
        bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) positionMs);
        bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, duration);
        bundle.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, duration);
        return bundle;
    }

    private void dispatch(final int event, final Bundle param) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ITXVodPlayListener l = listener;
                if (l != null) {
                    l.onPlayEvent(TXVodPlayer.this, event, param);
                }
            }
        });
    }
}
