/*
 * Floating player for the browser, built on StandardGSYVideoPlayer. It adds a close button, a
 * speed panel, DLNA casting and a status bar. Casting either reuses a connected device or picks
 * one in DeviceDialogFragment. On success castCallback pauses local playback and shows the remote
 * controls. Those controls are inflated once and fed state and position by the DLNA listener on
 * the UI thread. Status and battery updates are bound to window attachment and released on detach.
 */
package com.galbevik.jtlive.player

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.cast.dlna.dmc.control.ServiceActionCallback
import com.galbevik.jtlive.R
import com.galbevik.jtlive.databinding.IncludeGsyRemoteScreenControlBinding
import com.galbevik.jtlive.databinding.MainGsyVideoPlayerBinding
import com.galbevik.jtlive.main.ui.web.DeviceDialogFragment
import com.galbevik.jtlive.service.PhoneStatusService
import com.galbevik.jtlive.service.XJTDlnaManager
import com.galbevik.jtlive.service.broadcast.MyBatteryReceiver
import com.galbevik.jtlive.util.ToastUtil
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.util.Locale
import org.fourthline.cling.support.model.TransportState

/**
 * The browser's floating player (main_gsy_video_player): speed panel, casting to a DLNA device
 * (remote-screen controls over the picture) and a top status bar with time, Wi-Fi and battery.
 */
class GSYVideoPlayerView : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // The layout is inflated by the base class's init(), before this class's fields are set.
    val binding: MainGsyVideoPlayerBinding = MainGsyVideoPlayerBinding.bind(getChildAt(0))
    /**
     * Null until the first successful cast inflates the remote controls.
     */
    var remoteBinding: IncludeGsyRemoteScreenControlBinding? = null
        private set

    /** Tapped close: the host takes the player away. */
    var onCloseListener: (() -> Unit)? = null

    private var phoneStatusService: PhoneStatusService? = null
    private val batteryReceiver = MyBatteryReceiver()
    /**
     * Guards register and unregister. Unregistering a receiver that is not registered throws, and
     * repeated attaches must not register twice.
     */
    private var batteryRegistered = false

    /**
     * The manager may call from another thread, so each update is posted to the UI thread. Before
     * the first cast remoteBinding is null and updates are ignored.
     */
    private val dlnaStatusListener = object : XJTDlnaManager.OnDlnaStatusChangeListener {
        override fun onAvStatusChange(state: TransportState) {
            post { remoteBinding?.incIvRemotePlay?.isSelected = state == TransportState.PLAYING }
        }

        override fun onTimeUpdated(positionInfo: XJTDlnaManager.ScreenPositionInfo) {
            post {
                remoteBinding?.let {
                    // Times come in seconds and are shown as minutes and seconds.
                    it.current.text = formatSeconds(positionInfo.curr)
                    it.total.text = formatSeconds(positionInfo.duration)
                    // Progress is set in seconds, after the Long is narrowed to Int.
                    it.progress.max = positionInfo.duration.toInt()
                    it.progress.progress = positionInfo.curr.toInt()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.main_gsy_video_player

    init {
        binding.smallClose.visibility = View.VISIBLE
        binding.smallClose.setOnClickListener { onCloseListener?.invoke() }
        binding.speed.setOnClickListener {
            // The speed button only toggles the panel; the choice is made in selectSpeed.
            binding.layoutSpeed.root.visibility =
                if (binding.layoutSpeed.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Each speed label is tied to its playback rate.
        mapOf(
            binding.layoutSpeed.speed05x to 0.5f,
            binding.layoutSpeed.speed1x to 1f,
            binding.layoutSpeed.speed125x to 1.25f,
            binding.layoutSpeed.speed15x to 1.5f,
            binding.layoutSpeed.speed2x to 2f
        ).forEach { (view, value) ->
            view.setOnClickListener { selectSpeed(view, value) }
        }
        binding.remoteScreen.setOnClickListener { onRemoteScreenClick() }
        binding.remoteScreen2.setOnClickListener { onRemoteScreenClick() }
        batteryReceiver.onBatteryChanged = { percent ->
            binding.topStatusBatteryView.power = percent
            binding.topStatusTvBattery.text = "${percent.toInt()}%"
        }
    }

    private fun selectSpeed(view: TextView, value: Float) {
        setSpeedPlaying(value, true)
        // Normal speed restores the generic label. Any other rate shows the tapped label, for
        // example 1.5x.
        binding.speed.text = if (value == 1f) "倍速" else view.text
        binding.layoutSpeed.root.visibility = View.GONE
    }

    private fun onRemoteScreenClick() {
        // The device picker needs a FragmentActivity's fragment manager; in any other context the
        // tap does nothing.
        val activity = context as? FragmentActivity ?: return
        val dlnaManager = XJTDlnaManager.getInstance()
        // With a device already connected, the current URL and title are cast at once without the
        // picker.
        if (dlnaManager.isDeviceConnected()) {
            dlnaManager.screenRemote(mUrl, mTitle, castCallback)
            return
        }
        DeviceDialogFragment().apply {
            // The picker follows the player's full-screen state.
            isFullScreen = isIfCurrentIsFullscreen
            setOnDeviceSelectedListener { device ->
                dlnaManager.connectDevice(device, mUrl, mTitle, castCallback)
            }
        }.show(activity.supportFragmentManager, "DeviceDialogFragment")
    }

    private val castCallback = object : ServiceActionCallback<Unit>() {
        override fun onSuccess(result: Unit) {
            post { showRemoteScreen() }
        }

        override fun onFailure(msg: String) {
            post { ToastUtil.showShortToast("投屏失败：$msg") }
        }
    }

    /** The local picture pauses and the remote-screen controls cover it. */
    private fun showRemoteScreen() {
        onVideoPause()
        // Inflated into this player the first time only, and the DLNA listener is registered with
        // it, so repeated casts add no second listener.
        val remote = remoteBinding ?: IncludeGsyRemoteScreenControlBinding.inflate(LayoutInflater.from(context), this, true).also {
            remoteBinding = it
            it.incIvRemotePlay.setOnClickListener { XJTDlnaManager.getInstance().toggleRemotePlay() }
            it.incIvRemoteExit.setOnClickListener { exitRemoteScreen() }
            XJTDlnaManager.getInstance().registerOnAvStateChangedListener(dlnaStatusListener)
        }
        remote.root.visibility = View.VISIBLE
        // Shown as playing until the first state update arrives.
        remote.incIvRemotePlay.isSelected = true
    }

    /**
     * Casting stops and the controls are hidden, but kept for the next cast, and local playback
     * resumes.
     */
    private fun exitRemoteScreen() {
        XJTDlnaManager.getInstance().exitScreen()
        remoteBinding?.root?.visibility = View.GONE
        onVideoResume()
    }

    val isRemoteScreenShowing: Boolean
        get() = remoteBinding?.root?.visibility == View.VISIBLE

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (phoneStatusService == null) {
            phoneStatusService = PhoneStatusService().apply {
                // Made on attach and released on detach, so re-attaching the player makes a new
                // one.
                init(context.applicationContext) { info ->
                    binding.topTvTime.text = info.time
                    binding.topStatusIvWifi.visibility = if (info.isWifi) View.VISIBLE else View.GONE
                }
            }
        }
        if (!batteryRegistered) {
            context.registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            batteryRegistered = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        phoneStatusService?.release()
        phoneStatusService = null
        if (batteryRegistered) {
            context.unregisterReceiver(batteryReceiver)
            batteryRegistered = false
        }
    }

    /**
     * Minutes are not wrapped into hours. 125 gives 02:05 and 3725 gives 62:05. Locale.ROOT keeps
     * ASCII digits.
     */
    private fun formatSeconds(seconds: Long): String =
        String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
}
