/*
 * Wraps a FullScreenPlayer that fills this FrameLayout, pushes progress, title and playback status
 * from the short video player into it, and forwards the player's control events back to an owner
 * through OnFullPlayViewCallback. Every constructor delegates to the three-argument one, which
 * calls init, so mFullScreenPlayer exists before any public method can run. Statuses from
 * TXVodPlayerWrapper are translated into SuperPlayerDef.PlayerState values before reaching the
 * player, and reset restores the player's full-size layout and hides it.
 */
package com.galbevik.jtlive.player.short_video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.galbevik.jtlive.application.JTLiveApplication
import com.galbevik.jtlive.player.model.FullScreenCallback
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper.TxVodStatus
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper.TxVodStatus.TX_VIDEO_PLAYER_STATUS_ENDED
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper.TxVodStatus.TX_VIDEO_PLAYER_STATUS_LOADING
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper.TxVodStatus.TX_VIDEO_PLAYER_STATUS_PAUSED
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper.TxVodStatus.TX_VIDEO_PLAYER_STATUS_PLAYING
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper.TxVodStatus.TX_VIDEO_PLAYER_STATUS_STOPPED
import com.galbevik.base.util.ResolutionUtil
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer

/**
 * Function: 点播播放器
 */
class FullScreenPlayView : FrameLayout {

    private val TAG = "FullScreenPlayView"
    /**
     * Assigned in init, which every constructor reaches, so it is set before any other method can
     * use it.
     */
    private lateinit var mFullScreenPlayer: FullScreenPlayer
    private val screenWidth: Int = ResolutionUtil.getScreenWidth(JTLiveApplication.appContext())
    private val screenHeight: Int = ResolutionUtil.getScreenHeight(JTLiveApplication.appContext())
    private var mFullPlayViewCallback: OnFullPlayViewCallback? = null
    /**
     * Each method answers one control on the full screen player: back in full screen mode, resume,
     * pause, seek, speed and mirror.
     */
    interface OnFullPlayViewCallback {
        fun onExitFullScreen()
        fun onResume()
        fun onPause()
        fun seekTo(position: Int)
        fun changeSpeed(speedLevel: Float)
        fun changeMirrorToggle(mirror: Boolean)
    }

    private fun init() {
        setBackgroundColor(Color.TRANSPARENT)
        mFullScreenPlayer = FullScreenPlayer(context)
        // Quality switching is turned off on the player, so the empty onQualityChange default is
        // enough.
        mFullScreenPlayer.setVideoQualityVisible(false)
        // Control events reach the owner only through mFullPlayViewCallback; until
        // setOnFullPlayViewCallback is called they are dropped.
        mFullScreenPlayer.setCallback(SimpleFullScreenCallback())
        addView(mFullScreenPlayer, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT)
    }

    /**
     * 恢复到小窗播放
     */
    fun reset() {
        Log.d(TAG, "reset: width = $width, height = $height")
        // Fresh MATCH_PARENT params replace any size set earlier, so the player fills this view
        // again before it is hidden.
        val fullScreenPlayerLp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mFullScreenPlayer.layoutParams = fullScreenPlayerLp
        mFullScreenPlayer.hide()
    }

    /**
     * 更新播放进度
     */
    fun updateProgress(curr: Long,duration: Long,playable: Long){
        // The three values are passed through unchanged, so they must be in whatever units the
        // player expects.
        mFullScreenPlayer.updateVideoProgress(curr, duration, playable)
    }

    /**
     * 更新播放标题
     */
    fun updateTitle(title: String) {
        mFullScreenPlayer.updateTitle(title)
    }

    /**
     * 更新播放状态
     */
    fun updateState(state: TxVodStatus) {
        // PLAYING, LOADING and PAUSED map one to one; ENDED and STOPPED both become END, so a
        // stopped video looks the same as a finished one. Any other status leaves the player's
        // shown state as it was.
        when (state) {
            TX_VIDEO_PLAYER_STATUS_PLAYING -> {
                mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.PLAYING)
            }
            TX_VIDEO_PLAYER_STATUS_ENDED,TX_VIDEO_PLAYER_STATUS_STOPPED -> {
                mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.END)
            }
            TX_VIDEO_PLAYER_STATUS_LOADING -> {
                mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.LOADING)
            }
            TX_VIDEO_PLAYER_STATUS_PAUSED -> {
                mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.PAUSE)
            }
            else -> {}
        }
    }
    /**
     * 播放控制器回调
     */
    inner class SimpleFullScreenCallback : FullScreenCallback() {
        override fun onBackPressed(playMode: SuperPlayerDef.PlayerMode?) {
            // Only FULLSCREEN triggers exit; null or any other mode is ignored.
            when (playMode) {
                SuperPlayerDef.PlayerMode.FULLSCREEN -> mFullPlayViewCallback?.onExitFullScreen()
                else -> {}
            }
        }

        override fun onResume() {
            mFullPlayViewCallback?.onResume()
        }

        override fun onPause() {
            mFullPlayViewCallback?.onPause()
        }

        override fun onSeekTo(position: Int) {
            mFullPlayViewCallback?.seekTo(position)
        }

        override fun onSpeedChange(speedLevel: Float) {
            mFullPlayViewCallback?.changeSpeed(speedLevel)
        }

        override fun onMirrorToggle(isMirror: Boolean) {
            mFullPlayViewCallback?.changeMirrorToggle(isMirror)
        }
    }

    //函数重载
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * The only constructor that runs init, so the player is created and added exactly once per
     * view.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init()
    }

    /**
     * Replaces any earlier listener; only one owner receives events at a time.
     */
    fun setOnFullPlayViewCallback(onFullPlayViewCallback: OnFullPlayViewCallback) {
        mFullPlayViewCallback = onFullPlayViewCallback
    }
}
