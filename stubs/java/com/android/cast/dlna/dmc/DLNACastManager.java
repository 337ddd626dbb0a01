/* Stand-in for DLNA-Cast (not served here): written from the app's calls. */
package com.android.cast.dlna.dmc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DLNA-Cast's DLNACastManager (library not served; it opens UPnP sockets). There is
 * no network search: the registry holds only the devices added through addDevice (a test does
 * that) and tells the registered listeners, on the main thread, of each one added.
 * registerDeviceListener and search() also announce the devices already known. connectDevice
 * gives a DeviceControl for the device and reports onConnected (or onDisconnected when the device
 * is not in the registry) on the main thread.
 */
public final class DLNACastManager {
    private static final List<Device<?, ?, ?>> DEVICES = new ArrayList<>();
    private static final List<OnDeviceRegistryListener> LISTENERS = new ArrayList<>();
    private static final List<DeviceControl> CONTROLS = new ArrayList<>();
    private static Context appContext;

    private DLNACastManager() {
    }

    /**
     * This stub only keeps the application context, unlike the library, which binds its UPnP cast
     * service here.
     */
    public static synchronized void bindCastService(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized boolean isBound() {
        return appContext != null;
    }

    /** Announces the known devices again to every listener. */
    public static synchronized void search() {
        for (Device<?, ?, ?> device : DEVICES) {
            for (OnDeviceRegistryListener listener : LISTENERS) {
                post(listener, device);
            }
        }
    }

    public static synchronized void registerDeviceListener(OnDeviceRegistryListener listener) {
        if (listener == null) {
            return;
        }
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
        for (Device<?, ?, ?> device : DEVICES) {
            post(listener, device);
        }
    }

    public static synchronized DeviceControl connectDevice(Device<?, ?, ?> device, OnDeviceControlListener listener) {
        DeviceControl control = new DeviceControl(device, listener);
        if (DEVICES.contains(device)) {
            CONTROLS.add(control);
            control.connect();
        } else {
            control.disconnect();
        }
        return control;
    }

    /** A device appears on the network. */
    public static synchronized void addDevice(Device<?, ?, ?> device) {
        if (DEVICES.contains(device)) {
            return;
        }
        DEVICES.add(device);
        for (OnDeviceRegistryListener listener : LISTENERS) {
            post(listener, device);
        }
    }

    public static synchronized List<Device<?, ?, ?>> getDevices() {
        return new ArrayList<>(DEVICES);
    }

    /** The controls made by connectDevice for a device in the registry, oldest first. */
    public static synchronized List<DeviceControl> getControls() {
        return new ArrayList<>(CONTROLS);
    }

    /** Forgets every device, listener and connection (for test isolation). */
    public static synchronized void reset() {
        DEVICES.clear();
        LISTENERS.clear();
        CONTROLS.clear();
        appContext = null;
    }

    private static void post(OnDeviceRegistryListener listener, Device<?, ?, ?> device) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDeviceAdded(device));
    }
}
