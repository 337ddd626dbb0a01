/* Stand-in for Tencent's SuperPlayer module (not served here): written from the app's calls. */
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel;
import com.tencent.rtmp.TXTrackInfo;

import java.util.List;

/** Stand-in for the SuperPlayer demo module's Player (module source not served): a controller view that reports user actions to its Callback. */
public abstract class Player extends FrameLayout {
    protected Callback mControllerCallback;

    public Player(Context context) {
        super(context);
    }

    public Player(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        mControllerCallback = callback;
    }

    public abstract void show();

    public abstract void hide();

    public interface Callback {
        void onBackPressed(SuperPlayerDef.PlayerMode playMode);

        void onQualityChange(VideoQuality quality);

        void onMirrorToggle(boolean isMirror);

        void onHWAccelerationToggle(boolean isAccelerate);

        void onSnapshot();

        void onSpeedChange(float speedLevel);

        void onShowDownloadList();

        void onSwitchPlayMode(SuperPlayerDef.PlayerMode playMode);

        void enterPictureInPictureMode();

        void onFloatPositionChange(int x, int y);

        void onPlayForward();

        void onPlayBackward();

        void onResume();

        void onResumeLive();

        void onPause();

        void onActionUp();

        void onSeekTo(int position);

        void playNext();

        void onClickHandleVip();

        void onClickVipTitleBack(SuperPlayerDef.PlayerMode playMode);

        void onCloseVipTip();

        void onClickVipRetry();

        List<SuperPlayerModel> getPlayList();

        SuperPlayerModel getPlayingVideoModel();

        void onDanmuToggle(boolean isOpen);

        void onClickSubtitleViewDoneButton(TXSubtitleRenderModel model);

        void onClickSubtitleItem(TXTrackInfo clickInfo);

        void onClickSoundTrackItem(TXTrackInfo clickInfo);
    }
}
