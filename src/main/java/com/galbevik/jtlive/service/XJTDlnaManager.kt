/*
 * Manages casting to DLNA renderers through one shared instance. A lifecycle observer binds the
 * cast service and starts discovery, and device add and remove events are passed to weakly held
 * listeners. connectDevice stores a DeviceControl, and its onConnected callback sends the URL and
 * starts a position query. Each successful position answer restarts a timer that advances the
 * position locally every second and queries the device again after 5 seconds. Transport state
 * events reach status listeners and stop or restart that cycle. The playback methods act on the
 * stored controller, which is null before connectDevice and after onDisconnected.
 */
package com.galbevik.jtlive.service

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.cast.dlna.dmc.DLNACastManager
import com.android.cast.dlna.dmc.OnDeviceRegistryListener
import com.android.cast.dlna.dmc.control.DeviceControl
import com.android.cast.dlna.dmc.control.OnDeviceControlListener
import com.android.cast.dlna.dmc.control.ServiceActionCallback
import com.galbevik.jtlive.application.JTLiveApplication
import com.galbevik.jtlive.util.ToastUtil
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.lastchange.EventedValue
import org.fourthline.cling.support.model.PositionInfo
import org.fourthline.cling.support.model.TransportInfo
import org.fourthline.cling.support.model.TransportState
import org.fourthline.cling.support.model.TransportStatus

class XJTDlnaManager {
    /**
     * Device discovery listeners are held weakly, so registering here does not keep a screen
     * alive; cleared references are skipped when events are delivered.
     */
    private val weakDevicesChangedList = mutableListOf<WeakReference<OnDlnaCastListener?>>()
    // Copy-on-write: listeners are added on the main thread while the timer and callback threads
    // walk the list.
    private val weakStatusChangedList =
        CopyOnWriteArrayList<WeakReference<OnDlnaStatusChangeListener?>>()
    private var mDlnaController: DeviceControl? = null
    /**
     * Set both by renderer events and by getTransportInfo answers, and read by toggleRemotePlay.
     */
    private var currTransportState: TransportState? = null
    /**
     * Latest position snapshot from the device; startTimer's tick task changes curr on the
     * instance it was given.
     */
    private var currPositionInfo: ScreenPositionInfo? = null
    private var timer: Timer? = null
    /**
     * Only the per-second tick takes this lock, around reporting curr and then advancing it.
     */
    private val lock = Object()
    /**
     * One observer is shared by every owner passed to startSearch. Only ON_START does work, so
     * each start of an observed owner binds the service, searches again and registers the registry
     * listener.
     */
    private val lifecycleObserver = LifecycleEventObserver {
            source: LifecycleOwner, event: Lifecycle.Event ->
            val context = JTLiveApplication.appContext()
            when (event) {
                Lifecycle.Event.ON_START -> {
                    DLNACastManager.bindCastService(context)
                    DLNACastManager.search()
                    DLNACastManager.registerDeviceListener(mOnDeviceRegistryListener)
                }
                Lifecycle.Event.ON_STOP -> {
                }
                Lifecycle.Event.ON_DESTROY -> {
                }
                else -> {
                }
            }
    }
    /**
     * Passes each registry event to every live OnDlnaCastListener, in registration order.
     */
    private val mOnDeviceRegistryListener: OnDeviceRegistryListener =
        object : OnDeviceRegistryListener {
            override fun onDeviceAdded(device: Device<*, *, *>) {
                for (weakRef in weakDevicesChangedList) {
                    weakRef.get()?.onDeviceAdded(device)
                }
            }

            override fun onDeviceRemoved(device: Device<*, *, *>) {
                for (weakRef in weakDevicesChangedList) {
                    weakRef.get()?.onDeviceRemoved(device)
                }
            }
        }

    /**
     * Returns at once when no device is connected; otherwise sends the new URL and queries
     * position on a new thread, so the caller is not blocked.
     */
    fun screenRemote(
        playUrl: String,
        playTitle: String,
        serviceActionCallback: ServiceActionCallback<Unit>
    ) {
        if (mDlnaController == null) {
            return
        }
        Thread {
            mDlnaController?.setAVTransportURI(playUrl, playTitle, serviceActionCallback)
            queryTransportInfoState()
        }.start()
    }

    fun connectDevice(
        device: Device<*, *, *>,
        playUrl: String,
        playTitle: String,
        serviceActionCallback: ServiceActionCallback<Unit>
    ) {
        // The returned controller is stored as soon as connectDevice returns, so isDeviceConnected
        // is already true before onConnected fires, and onConnected can read it to send the URL.
        mDlnaController =
            DLNACastManager.connectDevice(device, object : OnDeviceControlListener {
                override fun onDisconnected(device: Device<*, *, *>) {
                    super.onDisconnected(device)
                    Log.e(TAG, " onDisconnected ")
                    // Stopping the timer first keeps local ticks from reaching listeners after the
                    // device is gone.
                    this@XJTDlnaManager.stopTimer()
                    this@XJTDlnaManager.mDlnaController = null
                }

                override fun onConnected(device: Device<*, *, *>) {
                    super.onConnected(device)
                    ToastUtil.showShortToast("已成功连接设备[: " + device.details.friendlyName + "]")
                    Log.d(TAG, " onConnected! device = $device")
                    mDlnaController?.setAVTransportURI(playUrl, playTitle, serviceActionCallback)
                    // Starts the polling cycle: a successful position answer calls startTimer.
                    queryTransportInfoState()
                }

                override fun onEventChanged(event: EventedValue<*>) {
                    super.onEventChanged(event)
                    Log.d(TAG, "onEventChanged: ${event}")
                }

                override fun onRendererVolumeChanged(volume: Int) {
                    super.onRendererVolumeChanged(volume)
                }

                override fun onRendererVolumeMuteChanged(mute: Boolean) {
                    super.onRendererVolumeMuteChanged(mute)
                }

                override fun onAvTransportStateChanged(state: TransportState) {
                    super.onAvTransportStateChanged(state)
                    // Recorded before listeners run, so a toggleRemotePlay call made from a
                    // listener sees the new state.
                    currTransportState = state
                    for (weakRef in weakStatusChangedList) {
                        weakRef.get()?.onAvStatusChange(state)
                    }
                    // Pausing freezes the shown position by stopping ticks. PLAYING triggers a
                    // fresh query, which restarts the timer from the device's real position. Other
                    // states leave any running timer as it is.
                    if (state == TransportState.PAUSED_PLAYBACK) {
                        stopTimer()
                    } else if (state == TransportState.PLAYING) {
                        queryTransportInfoState()
                    }
                    Log.d(TAG, "onAvTransportStateChanged: $state")
                }
            })
    }

    // Advances the position locally once per second and re-syncs with the device after 5 seconds.
    // Synchronized with stopTimer, so position answers landing together on two callback threads
    // leave one Timer.
    @Synchronized
    private fun startTimer(positionInfo: ScreenPositionInfo) {
        stopTimer()
        timer = Timer()
        // A delay of 0 makes the first tick report the device's elapsed value immediately.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                synchronized(lock) {
                    Log.d(TAG, " onTimeUpdated positionInfo.curr = ${positionInfo.curr} ")
                    for (weakRef in weakStatusChangedList) {
                        weakRef.get()?.onTimeUpdated(positionInfo)
                    }
                    // Listeners see the value before the increment, and the same object on every
                    // tick. Example with duration 120: curr 119 is reported, then becomes 120; the
                    // next tick reports 120, and min(120, 121) keeps it at 120.
                    positionInfo.curr = Math.min(positionInfo.duration, ++positionInfo.curr)
                }
            }
        }, 0, 1000)
        // This one-shot task runs on the same Timer, so the re-sync calls startTimer, which cancels
        // this Timer and starts a fresh one. Position is thus re-read from the device every 5
        // seconds while playing, and local ticks fill the gaps.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                Log.d(TAG, " queryTransportInfoState started ")
                queryTransportInfoState()
            }
        }, 5000)
    }

    @Synchronized
    private fun stopTimer() {
        // Timer.cancel drops both the tick task and the pending re-sync task; a task already
        // running still finishes.
        timer?.cancel()
        timer = null
    }

    /**
     * Asks the device once for position and transport info. The repetition
     * comes from startTimer scheduling another call 5 seconds later.
     */
    private fun queryTransportInfoState() {
        mDlnaController?.getPositionInfo(object : ServiceActionCallback<PositionInfo>() {
            override fun onSuccess(result: PositionInfo) {
                try {
                    // If reading these values throws, the catch skips startTimer, so the 5-second
                    // cycle ends until another query succeeds.
                    val durationSeconds = result.trackDurationSeconds
                    val elapsedSeconds = result.trackElapsedSeconds
                    // Replaces the shared position with a new object. The old Timer's task keeps
                    // its own reference, but startTimer cancels that Timer before creating a new
                    // one.
                    currPositionInfo = ScreenPositionInfo(elapsedSeconds, durationSeconds)
                    startTimer(currPositionInfo!!)
                    Log.d(
                        "Dlna",
                        "duration=$durationSeconds >> elapsed=$elapsedSeconds"
                    )
                } catch (e:Exception){
                    e.printStackTrace()
                }
            }

            // Nothing is restarted on failure: an existing timer keeps ticking locally, but its
            // one-shot re-sync has already fired, so no further query is scheduled.
            override fun onFailure(msg: String) {

            }
        })
        // Sent right after the position request, without waiting for it; the two answers are
        // handled independently.
        mDlnaController?.getTransportInfo(object : ServiceActionCallback<TransportInfo>() {
            override fun onSuccess(result: TransportInfo) {
                val status: TransportStatus? = result.currentTransportStatus
                val state: TransportState? = result.currentTransportState
                val speed = result.currentSpeed
                // Keeps the last known state so toggleRemotePlay can choose between pause and play
                // without querying the device.
                currTransportState = result.currentTransportState
                Log.d("Dlna", "result = $status state:[$state] >> speed:[$speed]")
            }

            override fun onFailure(msg: String) {

            }
        })
    }

    fun exitScreen() {
        Log.d(TAG, "exitScreen: ")
        // The controller is kept, so isDeviceConnected stays true and screenRemote can cast again
        // without reconnecting.
        mDlnaController?.stop(null)
        stopTimer()
    }

    fun isDeviceConnected(): Boolean {
        // True from the moment connectDevice returns until onDisconnected, even before onConnected
        // fires.
        return mDlnaController != null
    }

    companion object {
        private val TAG = XJTDlnaManager::class.simpleName

        private var instance: XJTDlnaManager? = null

        @JvmStatic
        fun getInstance(): XJTDlnaManager {
            if (instance == null) {
                instance = XJTDlnaManager()
            }
            return instance!!
        }
    }

    /**
     * Values are in seconds, taken from PositionInfo; curr is a var because the tick task advances
     * it.
     */
    class ScreenPositionInfo(var curr: Long, val duration: Long)
    interface OnDlnaCastListener {
        fun onDeviceAdded(device: Device<*, *, *>)
        fun onDeviceRemoved(device: Device<*, *, *>)
    }

    fun registerOnAvStateChangedListener(listener: OnDlnaStatusChangeListener) {
        weakStatusChangedList.add(WeakReference(listener))
    }

    /**
     * Adding the observer to an owner that has already started delivers ON_START right away, so
     * the search begins at once. Registering the same listener twice adds two entries.
     */
    fun startSearch(lifecycleOwner: LifecycleOwner,listener: OnDlnaCastListener) {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        weakDevicesChangedList.add(WeakReference(listener))
    }

    fun stopSearch(lifecycleOwner: LifecycleOwner,listener: OnDlnaCastListener) {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        // Removes only the first entry whose referent equals the listener; when none matches, the
        // elvis return leaves the list unchanged.
        val removeIndex = weakDevicesChangedList.indexOfFirst { it.get() == listener }.takeIf { it >= 0 }
        weakDevicesChangedList.removeAt(removeIndex ?: return)
    }

    interface OnDlnaStatusChangeListener {
        fun onAvStatusChange(state: TransportState)
        fun onTimeUpdated(positionInfo: ScreenPositionInfo)
    }

    /**
     * Does nothing when the state is null or any state other than PLAYING or PAUSED_PLAYBACK. The
     * state changes only through callbacks, so a second toggle before the device reports back
     * sends the same command again.
     */
    fun toggleRemotePlay() {
        if (currTransportState == TransportState.PLAYING) {
            Log.d(TAG, "toggleRemotePlay: ")
            mDlnaController?.pause(null)
        } else if (currTransportState == TransportState.PAUSED_PLAYBACK) {
            mDlnaController?.play()
        }
    }
}
