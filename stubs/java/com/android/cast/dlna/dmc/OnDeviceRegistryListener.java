package com.android.cast.dlna.dmc;

import org.fourthline.cling.model.meta.Device;

/** Stand-in for DLNA-Cast's OnDeviceRegistryListener (library not served; it opens UPnP sockets): told on the main thread of devices added to and removed from DLNACastManager. */
public interface OnDeviceRegistryListener {
    void onDeviceAdded(Device<?, ?, ?> device);

    void onDeviceRemoved(Device<?, ?, ?> device);
}
