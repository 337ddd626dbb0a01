package org.fourthline.cling.model.meta;

/** Stand-in for Cling's RemoteDevice (cling opens UPnP sockets, so not used here): a device on the network, as a test adds it through DLNACastManager.addDevice. */
public class RemoteDevice extends Device<Object, RemoteDevice, Object> {
    public RemoteDevice(DeviceDetails details) {
        super(details);
    }
}
