/*
 * Drives one TXVodPlayer for one VideoModel and keeps its own play status in step with it.
 * startPlay, pausePlay, resumePlay and stopPlay choose what to do from mStatus. onPlayEvent moves
 * mStatus on as the player reports that it is prepared, has begun, has ended or found no file, and
 * each change goes through setStatus to the one listener. A video with a videoURL starts at once;
 * otherwise load waits for a play signature from PlayRequestManager, and mLoadCount lets a stop or
 * a newer load cancel that pending start.
 */
package com.galbevik.jtlive.player.short_video;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galbevik.jtlive.player.common.VideoModel;
import com.galbevik.jtlive.service.PlayRequestManager;
import com.galbevik.jtlive.service.VideoConfigManager;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXPlayInfoParams;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import kotlin.Unit;

/**
 * The VOD player of one short video: it keeps the play status and hands the player's events to one
 * listener (the item view, or the full-screen player while full screen).
 */
public class TXVodPlayerWrapper implements ITXVodPlayListener {

    /**
     * LOADING covers the time from load until the player reports PREPARED, including the wait for
     * a signature. STOPPED and UNLOAD both make startPlay load again.
     */
    public enum TxVodStatus {
        TX_VIDEO_PLAYER_STATUS_UNLOAD,
        TX_VIDEO_PLAYER_STATUS_LOADING,
        TX_VIDEO_PLAYER_STATUS_PREPARED,
        TX_VIDEO_PLAYER_STATUS_PLAYING,
        TX_VIDEO_PLAYER_STATUS_PAUSED,
        TX_VIDEO_PLAYER_STATUS_ENDED,
        TX_VIDEO_PLAYER_STATUS_STOPPED
    }

    public interface OnPlayEventChangedListener {
        void onRcvFirstFrame();

        void onVideoCoverUrl(String cover);

        void onStatusChanged(TxVodStatus status);

        void onProgress(Bundle bundle);
    }

    private final TXVodPlayer mVodPlayer;
    private final VideoModel mVideoModel;
    private TxVodStatus mStatus = TxVodStatus.TX_VIDEO_PLAYER_STATUS_UNLOAD;
    private OnPlayEventChangedListener mListener;
    /** Counts the loads, so a signature that comes back for an earlier load is dropped. */
    private int mLoadCount;
    /**
     * Set on the first PLAY_BEGIN and never cleared, so countOncePlay runs at most once per
     * wrapper, even across a stop and a reload.
     */
    private boolean mPlayCounted;

    public TXVodPlayerWrapper(Context context, VideoModel videoModel) {
        mVideoModel = videoModel;
        mVodPlayer = new TXVodPlayer(context);
        // The wrapper registers itself as the player's listener, so the player's events arrive in
        // onPlayEvent.
        mVodPlayer.setVodListener(this);
    }

    public TXVodPlayer getVodPlayer() {
        return mVodPlayer;
    }

    public TxVodStatus getStatus() {
        return mStatus;
    }

    public void setVodChangeListener(OnPlayEventChangedListener listener) {
        mListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mVodPlayer.setPlayerView(view);
    }

    /**
     * Plays the video: loads it when it is not loaded (its play signature first), else resumes it.
     */
    public void startPlay() {
        switch (mStatus) {
            case TX_VIDEO_PLAYER_STATUS_UNLOAD:
            case TX_VIDEO_PLAYER_STATUS_STOPPED:
                load();
                break;
            // A signature or stream is still on its way; turning auto-play back on makes the
            // player start by itself once it is ready, undoing an earlier pausePlay.
            case TX_VIDEO_PLAYER_STATUS_LOADING:
                mVodPlayer.setAutoPlay(true);
                break;
            case TX_VIDEO_PLAYER_STATUS_PREPARED:
            case TX_VIDEO_PLAYER_STATUS_PAUSED:
            case TX_VIDEO_PLAYER_STATUS_ENDED:
                resumePlay();
                break;
            default:
                break;
        }
    }

    private void load() {
        final int load = ++mLoadCount;
        mVodPlayer.setAutoPlay(true);
        setStatus(TxVodStatus.TX_VIDEO_PLAYER_STATUS_LOADING);
        // A direct URL needs no signature, so it goes to the player right here, with no request.
        if (!TextUtils.isEmpty(mVideoModel.videoURL)) {
            mVodPlayer.startVodPlay(mVideoModel.videoURL);
            return;
        }
        PlayRequestManager.getInstance().getVideoSignature(mVideoModel.vid, mVideoModel.definition, psign -> {
            // Both checks are needed. Say load 3 is waiting and stopPlay raises mLoadCount to 4:
            // the stale signature is dropped. If a new load then makes it 5 and sets LOADING
            // again, the status check alone would pass, but 3 != 5 still drops it.
            if (load == mLoadCount && mStatus == TxVodStatus.TX_VIDEO_PLAYER_STATUS_LOADING) {
                mVodPlayer.startVodPlay(new TXPlayInfoParams(VideoConfigManager.Companion.getInstance().getAppId(),
                        mVideoModel.vid, psign));
            }
            return Unit.INSTANCE;
        });
    }

    public void pausePlay() {
        // While loading there is nothing to pause yet. Clearing auto-play keeps the player from
        // starting when it becomes ready, and the status stays LOADING.
        if (mStatus == TxVodStatus.TX_VIDEO_PLAYER_STATUS_LOADING) {
            mVodPlayer.setAutoPlay(false);
            return;
        }
        if (mStatus == TxVodStatus.TX_VIDEO_PLAYER_STATUS_PLAYING) {
            mVodPlayer.pause();
            setStatus(TxVodStatus.TX_VIDEO_PLAYER_STATUS_PAUSED);
        }
    }

    public void resumePlay() {
        // resume is called only from these states. mStatus is not changed here; only the player's
        // events move it on.
        if (mStatus == TxVodStatus.TX_VIDEO_PLAYER_STATUS_PREPARED
                || mStatus == TxVodStatus.TX_VIDEO_PLAYER_STATUS_PAUSED
                || mStatus == TxVodStatus.TX_VIDEO_PLAYER_STATUS_ENDED) {
            mVodPlayer.resume();
        }
    }

    /** Seconds. */
    public void seekTo(int position) {
        mVodPlayer.seek(position);
    }

    public void stopPlay() {
        // Raising the count invalidates any signature request still pending for the current load.
        mLoadCount++;
        mVodPlayer.stopPlay(true);
        setStatus(TxVodStatus.TX_VIDEO_PLAYER_STATUS_STOPPED);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                setStatus(TxVodStatus.TX_VIDEO_PLAYER_STATUS_PREPARED);
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                if (mListener != null) {
                    mListener.onRcvFirstFrame();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                setStatus(TxVodStatus.TX_VIDEO_PLAYER_STATUS_PLAYING);
                if (!mPlayCounted) {
                    mPlayCounted = true;
                    PlayRequestManager.getInstance().countOncePlay(mVideoModel.vid);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                if (mListener != null) {
                    mListener.onProgress(param);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                setStatus(TxVodStatus.TX_VIDEO_PLAYER_STATUS_ENDED);
                break;
            // A missing file ends as STOPPED, so the next startPlay loads the video again instead
            // of resuming it.
            case TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND:
                setStatus(TxVodStatus.TX_VIDEO_PLAYER_STATUS_STOPPED);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }

    private void setStatus(TxVodStatus status) {
        mStatus = status;
        if (mListener != null) {
            mListener.onStatusChanged(status);
        }
    }
}
