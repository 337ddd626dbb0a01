package org.fourthline.cling.model.meta;

/** Stand-in for Cling's DeviceDetails (cling opens UPnP sockets, so not used here): a device's name and serial number. */
public class DeviceDetails {
    private final String friendlyName;
    private final String serialNumber;

    public DeviceDetails(String friendlyName, String serialNumber) {
        this.friendlyName = friendlyName;
        this.serialNumber = serialNumber;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
