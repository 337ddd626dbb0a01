package org.fourthline.cling.support.model;

/** Stand-in for Cling's TransportStatus (cling opens UPnP sockets, so not used here). */
public enum TransportStatus {
    OK,
    ERROR_OCCURRED
}
