/* Stand-in for DLNA-Cast (not served here): written from the app's calls. */
package com.android.cast.dlna.dmc.control;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.support.model.TransportStatus;

import kotlin.Unit;

/**
 * Stand-in for DLNA-Cast's DeviceControl (library not served; it opens UPnP sockets): the state of
 * one connected renderer, kept here. Setting a URI makes the renderer play it from 0; a track lasts
 * TRACK_DURATION_SECONDS on the main looper's clock, then the renderer stops. State changes go to
 * the OnDeviceControlListener and answers to the callbacks, all on the main thread. A control for
 * a device that DLNACastManager does not hold is disconnected: every action fails.
 */
public class DeviceControl {
    public static final long TRACK_DURATION_SECONDS = 15;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Device<?, ?, ?> device;
    private final OnDeviceControlListener listener;
    private boolean disconnected;
    private String uri;
    private String title;
    private TransportState state = TransportState.NO_MEDIA_PRESENT;
    private long elapsedMs;
    private long playingSince;

    public DeviceControl(Device<?, ?, ?> device, OnDeviceControlListener listener) {
        this.device = device;
        this.listener = listener;
    }

    public synchronized String getUri() {
        return uri;
    }

    public synchronized String getTitle() {
        return title;
    }

    public synchronized TransportState getState() {
        updateElapsed();
        return state;
    }

    public synchronized void setAVTransportURI(String uri, String title, ServiceActionCallback<Unit> callback) {
        if (disconnected) {
            fail(callback, "device disconnected");
            return;
        }
        this.uri = uri;
        this.title = title;
        elapsedMs = 0;
        playingSince = SystemClock.uptimeMillis();
        changeState(TransportState.PLAYING);
        succeed(callback, Unit.INSTANCE);
    }

    public void play() {
        play("1", null);
    }

    /**
     * The speed argument is ignored here, and play always resumes at normal speed; the library's
     * control passes it on as the UPnP Play action's Speed.
     */
    public synchronized void play(String speed, ServiceActionCallback<Unit> callback) {
        updateElapsed();
        if (disconnected || uri == null) {
            fail(callback, disconnected ? "device disconnected" : "no media");
            return;
        }
        if (state != TransportState.PLAYING) {
            if (state == TransportState.STOPPED) {
                elapsedMs = 0;
            }
            playingSince = SystemClock.uptimeMillis();
            changeState(TransportState.PLAYING);
        }
        succeed(callback, Unit.INSTANCE);
    }

    public synchronized void pause(ServiceActionCallback<Unit> callback) {
        updateElapsed();
        if (disconnected || state != TransportState.PLAYING) {
            fail(callback, disconnected ? "device disconnected" : "transition not available");
            return;
        }
        changeState(TransportState.PAUSED_PLAYBACK);
        succeed(callback, Unit.INSTANCE);
    }

    public synchronized void stop(ServiceActionCallback<Unit> callback) {
        if (disconnected) {
            fail(callback, "device disconnected");
            return;
        }
        elapsedMs = 0;
        if (uri != null && state != TransportState.STOPPED) {
            changeState(TransportState.STOPPED);
        }
        succeed(callback, Unit.INSTANCE);
    }

    public synchronized void getPositionInfo(ServiceActionCallback<PositionInfo> callback) {
        updateElapsed();
        if (disconnected) {
            fail(callback, "device disconnected");
            return;
        }
        long duration = uri == null ? 0 : TRACK_DURATION_SECONDS;
        succeed(callback, new PositionInfo(duration, elapsedMs / 1000));
    }

    public synchronized void getTransportInfo(ServiceActionCallback<TransportInfo> callback) {
        updateElapsed();
        if (disconnected) {
            fail(callback, "device disconnected");
            return;
        }
        // The transport speed is always "1" in this stub, whatever speed play was given, whereas a
        // real renderer reports its own current speed.
        succeed(callback, new TransportInfo(state, TransportStatus.OK, "1"));
    }

    /** Called by DLNACastManager when the device is not in its registry. */
    public synchronized void disconnect() {
        if (disconnected) {
            return;
        }
        disconnected = true;
        if (listener != null) {
            handler.post(() -> listener.onDisconnected(device));
        }
    }

    /** Called by DLNACastManager once the connection is made. */
    public void connect() {
        if (listener != null) {
            handler.post(() -> listener.onConnected(device));
        }
    }

    private void updateElapsed() {
        if (state != TransportState.PLAYING) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        elapsedMs += now - playingSince;
        playingSince = now;
        if (elapsedMs >= TRACK_DURATION_SECONDS * 1000) {
            elapsedMs = 0;
            changeState(TransportState.STOPPED);
        }
    }

    private void changeState(TransportState newState) {
        state = newState;
        if (listener != null) {
            handler.post(() -> listener.onAvTransportStateChanged(newState));
        }
    }

    private <T> void succeed(ServiceActionCallback<T> callback, T result) {
        if (callback != null) {
            handler.post(() -> callback.onSuccess(result));
        }
    }

    private void fail(ServiceActionCallback<?> callback, String msg) {
        if (callback != null) {
            handler.post(() -> callback.onFailure(msg));
        }
    }
}
