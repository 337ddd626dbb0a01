package org.fourthline.cling.support.model;

/** Stand-in for Cling's TransportInfo (cling opens UPnP sockets, so not used here): a renderer's transport state, status and speed. */
public class TransportInfo {
    private final TransportState currentTransportState;
    private final TransportStatus currentTransportStatus;
    private final String currentSpeed;

    public TransportInfo(TransportState state, TransportStatus status, String speed) {
        currentTransportState = state;
        currentTransportStatus = status;
        currentSpeed = speed;
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }

    public TransportStatus getCurrentTransportStatus() {
        return currentTransportStatus;
    }

    public String getCurrentSpeed() {
        return currentSpeed;
    }
}
