package com.android.cast.dlna.dmc.control;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.TransportState;

/** Stand-in for DLNA-Cast's OnDeviceControlListener (library not served; it opens UPnP sockets): a connected renderer's events, on the main thread. Every method has an empty default. */
public interface OnDeviceControlListener {
    default void onConnected(Device<?, ?, ?> device) {
    }

    default void onDisconnected(Device<?, ?, ?> device) {
    }

    default void onEventChanged(EventedValue<?> event) {
    }

    default void onRendererVolumeChanged(int volume) {
    }

    default void onRendererVolumeMuteChanged(boolean mute) {
    }

    default void onAvTransportStateChanged(TransportState state) {
    }
}
