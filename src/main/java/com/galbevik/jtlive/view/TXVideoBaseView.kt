/*
 * Binds one TXVodPlayerWrapper at a time to a feed item's video surface and mirrors that player's
 * events in the item's views. setTXVodPlayer gives the wrapper the video view, registers this view
 * as its event listener and brings the pause icon in line with the wrapper's current status.
 * stopPlay undoes that binding, clears the held wrapper and resets the cover, the icon and both
 * progress bars. Taps and the seek bar act only through the held wrapper, so they do nothing
 * before setTXVodPlayer or after stopPlay.
 */
package com.galbevik.jtlive.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.galbevik.jtlive.databinding.PlayerItemBaseViewBinding
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper.TxVodStatus
import com.galbevik.jtlive.util.gone
import com.galbevik.jtlive.util.invisible
import com.galbevik.jtlive.util.visible
import com.tencent.rtmp.TXLiveConstants

/**
 * The video part of a feed item: the player's view with the cover, the pause icon and the seek bar.
 * A tap pauses or resumes the player that is set on it.
 */
class TXVideoBaseView : FrameLayout, TXVodPlayerWrapper.OnPlayEventChangedListener {

    /**
     * Declared above the init block so the layout is inflated before the listeners there reach its
     * views; Kotlin runs property initialisers and init blocks in source order.
     */
    val binding: PlayerItemBaseViewBinding =
        PlayerItemBaseViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null while no player is bound: set by setTXVodPlayer and cleared by stopPlay.
     */
    private var mPlayerWrapper: TXVodPlayerWrapper? = null
    private var mOnFullScreenClick: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setOnClickListener {
            val wrapper = mPlayerWrapper ?: return@setOnClickListener
            // Any status other than playing starts play, including paused, ended or a null status.
            if (wrapper.status == TxVodStatus.TX_VIDEO_PLAYER_STATUS_PLAYING) {
                wrapper.pausePlay()
            } else {
                wrapper.startPlay()
            }
        }
        binding.itemShortTvFullScreen.setOnClickListener { mOnFullScreenClick?.invoke() }
        binding.seekbarShortVideo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek bar holds milliseconds, because onProgress fills it from the *_MS
                // values, so dividing by 1000 passes whole seconds: 65432 becomes 65, and the
                // fraction is dropped.
                mPlayerWrapper?.seekTo(seekBar.progress / 1000)
            }
        })
    }

    fun setOnFullScreenClick(onClick: () -> Unit) {
        mOnFullScreenClick = onClick
    }

    /**
     * Shows the wrapper's player in this view and takes its events.
     */
    fun setTXVodPlayer(wrapper: TXVodPlayerWrapper) {
        mPlayerWrapper = wrapper
        wrapper.setPlayerView(binding.tcvVideoView)
        wrapper.setVodChangeListener(this)
        // The wrapper may already be paused or ended before this view listens, so the icon is
        // synced at once instead of waiting for the next event.
        onStatusChanged(wrapper.status)
    }

    fun getPlayerWrapper(): TXVodPlayerWrapper? = mPlayerWrapper

    fun startPlay() {
        mPlayerWrapper?.startPlay()
    }

    fun pausePlay() {
        mPlayerWrapper?.pausePlay()
    }

    /**
     * Stops the player and shows the cover again, as before the first play.
     */
    fun stopPlay() {
        val wrapper = mPlayerWrapper ?: return
        mPlayerWrapper = null
        // The listener is detached before stopping, and the views below are then reset by hand
        // rather than through onStatusChanged.
        wrapper.setVodChangeListener(null)
        wrapper.stopPlay()
        binding.ivCover.visible()
        binding.ivPause.gone()
        binding.seekbarShortVideo.progress = 0
        binding.itemShortBottomProgressbar.progress = 0
    }

    override fun onRcvFirstFrame() {
        // Invisible keeps the cover's layout space, unlike gone; stopPlay makes it visible again.
        binding.ivCover.invisible()
    }

    override fun onVideoCoverUrl(cover: String?) {}

    override fun onStatusChanged(status: TxVodStatus?) {
        when (status) {
            // Only paused and ended show the pause icon; every other status, null included, hides
            // it.
            TxVodStatus.TX_VIDEO_PLAYER_STATUS_PAUSED, TxVodStatus.TX_VIDEO_PLAYER_STATUS_ENDED -> binding.ivPause.visible()
            else -> binding.ivPause.gone()
        }
    }

    override fun onProgress(bundle: Bundle?) {
        // A null bundle leaves both bars unchanged.
        if (bundle == null) return
        val duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS)
        val progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS)
        // Each max is set before its progress because a progress bar clamps progress to its max:
        // with an old max of 100, a progress of 30000 ms set first would stick at 100.
        binding.seekbarShortVideo.max = duration
        binding.seekbarShortVideo.progress = progress
        binding.itemShortBottomProgressbar.max = duration
        binding.itemShortBottomProgressbar.progress = progress
    }
}
