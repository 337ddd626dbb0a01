package org.fourthline.cling.model.meta;

/** Stand-in for Cling's Device (cling opens UPnP sockets, so not used here): a media renderer known by its details. Equality is identity. */
public abstract class Device<DI, D extends Device, S> {
    private final DeviceDetails details;

    protected Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "Device(" + details.getFriendlyName() + ", " + details.getSerialNumber() + ")";
    }
}
