/*
 * Supplies an empty body for every Player.Callback method, so a subclass overrides only the events
 * it handles and everything else is silently ignored. Nothing here keeps state or calls back into
 * the player; the two getters answer null, meaning no play list and no current model unless a
 * subclass says otherwise.
 */
package com.galbevik.jtlive.player.model

import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality
import com.tencent.liteav.demo.superplayer.ui.player.Player
import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel
import com.tencent.rtmp.TXTrackInfo

/**
 * Module:   FullScreenCallback
 *
 * Function: 点播回调
 */
open class FullScreenCallback : Player.Callback {
    /**
     * The default ignores back presses in every mode, so a subclass that should leave full screen
     * must override this.
     */
    override fun onBackPressed(playMode: SuperPlayerDef.PlayerMode?) {}

    /**
     * 切换清晰度
     */
    override fun onQualityChange(quality: VideoQuality?) {}

    //region 画面调整
    /**
     * 镜像改变
     */
    override fun onMirrorToggle(isMirror: Boolean) {}

    /**
     * 硬件加速改变
     */
    override fun onHWAccelerationToggle(isAccelerate: Boolean) {}

    /**
     * 截屏
     */
    override fun onSnapshot() {}

    /**
     * 播放速度改变
     */
    override fun onSpeedChange(speedLevel: Float) {}
    //endregion------

    /**
     * 下载列表
     */
    override fun onShowDownloadList() {}

    /**
     * 切换播放模式
     */
    override fun onSwitchPlayMode(playMode: SuperPlayerDef.PlayerMode?) {}

    /**
     * 画中画
     */
    override fun enterPictureInPictureMode() {}

    /**
     * Floating window moves are dropped unless overridden.
     */
    override fun onFloatPositionChange(x: Int, y: Int) {}

    override fun onPlayForward() {}

    override fun onPlayBackward() {}

    override fun onResume() {}

    override fun onResumeLive() {}

    override fun onPause() {}

    /**
     * Touch release is ignored by default.
     */
    override fun onActionUp() {
    }

    override fun onSeekTo(position: Int) {}

    override fun playNext() {}

    override fun onClickHandleVip() {}

    /**
     * The VIP prompt actions here and below do nothing unless a subclass overrides them.
     */
    override fun onClickVipTitleBack(playMode: SuperPlayerDef.PlayerMode?) {

    }

    override fun onCloseVipTip() {
    }

    override fun onClickVipRetry() {
    }

    /**
     * Null tells the player there is no play list, so list-based features get nothing from this
     * default.
     */
    override fun getPlayList(): MutableList<SuperPlayerModel>? {
        return null
    }

    /**
     * Null means no current video model is reported.
     */
    override fun getPlayingVideoModel(): SuperPlayerModel? {
        return null
    }

    /**
     * Danmu, subtitle and sound track choices from here to the end are ignored by default.
     */
    override fun onDanmuToggle(isOpen: Boolean) {
    }

    override fun onClickSubtitleViewDoneButton(model: TXSubtitleRenderModel?) {
    }

    override fun onClickSubtitleItem(clickInfo: TXTrackInfo?) {
    }

    override fun onClickSoundTrackItem(clickInfo: TXTrackInfo?) {
    }
}
