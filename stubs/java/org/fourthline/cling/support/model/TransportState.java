package org.fourthline.cling.support.model;

/** Stand-in for Cling's TransportState (cling opens UPnP sockets, so not used here): a renderer's AVTransport state. */
public enum TransportState {
    /**
     * Cling's recording and CUSTOM states are absent.
     */
    STOPPED,
    PLAYING,
    TRANSITIONING,
    PAUSED_PLAYBACK,
    NO_MEDIA_PRESENT
}
