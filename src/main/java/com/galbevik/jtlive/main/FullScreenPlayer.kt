/*
 * Shows a player taken over from a PlayerManager inside a full-screen container. init builds the
 * video surface and the control overlay, attach moves the last played TXVodPlayerWrapper onto that
 * surface and subscribes to its events, and the exit callback drops the link and reports the
 * manager's key back to the owner. Player events may arrive off the main thread, so every overlay
 * update goes as a message through a main-looper Handler and is applied in the order sent. init
 * must be called before attach, because the lateinit views are used there.
 */
package com.galbevik.jtlive.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galbevik.jtlive.player.common.VideoModel
import com.galbevik.jtlive.player.short_video.FullScreenPlayView
import com.galbevik.jtlive.player.short_video.PlayerManager
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper.OnPlayEventChangedListener
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper.TxVodStatus
import com.galbevik.jtlive.service.bean.ExitFullEvent
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.ui.TXCloudVideoView
import org.greenrobot.eventbus.EventBus

class FullScreenPlayer {

    companion object {
        /**
         * Message codes for mMainHandler: status change, overlay reset and playback progress.
         */
        const val MSG_UPDATE_STATE = 1
        const val MSG_RESET = 2
        const val MSG_UPDATE_PROGRESS = 3
    }

    private val TAG: String = "FullScreenPlayer"

    private val mMainHandler: Handler

    private var mPlayerManager: PlayerManager? = null
    private lateinit var mFullScreenPlayView: FullScreenPlayView
    private lateinit var mContainer: ViewGroup
    private lateinit var mTXCloudVideoView: TXCloudVideoView
    private var mTxVideoWrapper: TXVodPlayerWrapper? = null

    init {
        mMainHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_UPDATE_STATE -> {
                        // The sender puts the TxVodStatus itself into obj; see postMsgUpdate.
                        val txVodStatus = msg.obj as TxVodStatus
                        mFullScreenPlayView.updateState(txVodStatus)
                    }
                    MSG_RESET -> {
                        mFullScreenPlayView.reset()
                    }

                    MSG_UPDATE_PROGRESS -> {
                        val bundle = msg.data ?: return
                        // Missing keys read as 0, and milliseconds become whole seconds by integer
                        // division, so 61999 ms is shown as 61.
                        val progress =
                            bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS)
                        val duration = bundle.getInt(
                            TXLiveConstants.EVT_PLAY_DURATION_MS
                        )
                        val playableDuration =
                            bundle.getInt(
                                TXLiveConstants.EVT_PLAYABLE_DURATION_MS
                            )

                        //更新进度
                        mFullScreenPlayView.updateProgress(
                            (progress / 1000).toLong(),
                            (duration / 1000).toLong(),
                            (playableDuration / 1000).toLong()
                        )

                    }
                }
            }
        }
    }

    /**
     * The surface is added before the overlay, so the controls are drawn above the video.
     */
    fun init(container: FrameLayout) {
        mContainer = container
        mFullScreenPlayView = FullScreenPlayView(container.context)
        mFullScreenPlayView.setOnFullPlayViewCallback(fullScreenCallback)
        mTXCloudVideoView = TXCloudVideoView(container.context)
        mContainer.addView(mTXCloudVideoView)
        mContainer.addView(mFullScreenPlayView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun attach(pManager: PlayerManager) {
        mPlayerManager = pManager
        // attach requires the manager to map a wrapper for its last played video; otherwise the !!
        // below throws.
        val playerInMap = pManager.getPlayerInMap(pManager.lastPlayedVideoBean)
        changeFullPlayerParam(pManager.lastPlayedVideoBean)
        attachToFullPlayer(playerInMap!!)
    }

    /**
     * A null video leaves the previous title on screen.
     */
    private fun changeFullPlayerParam(lastPlayedVideoBean: VideoModel?) {
        if (lastPlayedVideoBean == null) return
        val title = lastPlayedVideoBean.ugcInfo.title
        mFullScreenPlayView.updateTitle(title)
    }

    private fun attachToFullPlayer(playerWrapper: TXVodPlayerWrapper?) {
        if (playerWrapper == null) return
        mTxVideoWrapper = playerWrapper
        // The reset is queued before the status message below, and the handler runs them in that
        // order, so the overlay is cleared and then shows the player's current state.
        mMainHandler.sendEmptyMessage(Companion.MSG_RESET)
        playerWrapper.vodPlayer!!.setPlayerView(mTXCloudVideoView)

        playerWrapper.setVodChangeListener(mPlayEventListener)
        // 先更新当前播放器状态
        postMsgUpdate(playerWrapper.status)

    }

    fun exitFullScreen() {
        fullScreenCallback.onExitFullScreen()
    }

    /**
     * Only drops the wrapper reference, so pause, resume, seek, speed and mirror callbacks do
     * nothing afterwards.
     */
    fun detach() {
        mTxVideoWrapper = null
    }

    private val mPlayEventListener: OnPlayEventChangedListener = object : OnPlayEventChangedListener {
        override fun onRcvFirstFrame() {}
        override fun onVideoCoverUrl(cover: String?) {}
        override fun onStatusChanged(status: TxVodStatus?) {
            postMsgUpdate(status!!)
        }

        // The bundle is passed on unchanged; the handler extracts the progress fields on the main
        // thread.
        override fun onProgress(bundle: Bundle?) {
            val message = Message.obtain()
            message.what = FullScreenPlayer.MSG_UPDATE_PROGRESS
            message.data = bundle
            mMainHandler.sendMessage(
                message
            )
        }
    }

    private fun postMsgUpdate(status: TxVodStatus) {
        val message = Message.obtain()
        message.what = MSG_UPDATE_STATE
        message.obj = status
        mMainHandler.sendMessage(message)
    }

    private val fullScreenCallback: FullScreenPlayView.OnFullPlayViewCallback =
        object : FullScreenPlayView.OnFullPlayViewCallback {
            // With no attached manager, no key from keyOf, or no action set, only the event and
            // detach happen.
            override fun onExitFullScreen() {
                EventBus.getDefault().post(ExitFullEvent())
                detach()
                mPlayerManager?.let {
                    PlayerManager.keyOf(it)?.let { key ->
                        exitAction?.let { it(key) }
                    }
                }
            }

            override fun onPause() {
                if (mTxVideoWrapper != null) mTxVideoWrapper!!.pausePlay()
            }

            override fun onResume() {
                if (mTxVideoWrapper != null) mTxVideoWrapper!!.resumePlay()
            }

            override fun seekTo(position: Int) {
                if (mTxVideoWrapper != null) mTxVideoWrapper!!.seekTo(position)
            }

            override fun changeSpeed(speedLevel: Float) {
                // speedLevel goes straight to the player as its playback rate.
                if (mTxVideoWrapper != null) mTxVideoWrapper!!.vodPlayer?.setRate(speedLevel)
            }

            override fun changeMirrorToggle(mirror: Boolean) {
                if (mTxVideoWrapper != null) mTxVideoWrapper!!.vodPlayer?.setMirror(mirror)
            }

        }

    /**
     * Set by the owner; receives the key PlayerManager.keyOf returns for the attached manager when
     * the user leaves full screen.
     */
    private var exitAction: ((String) -> Unit)? = null

    fun setOnExitFullScreenAction(exitAction: (String) -> Unit) {
        this.exitAction = exitAction
    }

}
