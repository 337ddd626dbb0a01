/*
 * A JUnit rule that runs a BackendServer around each test. before() starts the server and stores
 * the URL it returns in both host system properties. after() stops the server and clears both
 * properties.
 */
package com.galbevik.jtlive;

import com.galbevik.jtlive.server.BackendServer;

import org.junit.rules.ExternalResource;

/** Starts the backend stand-in and points the app's host settings at it. */
public class BackendRule extends ExternalResource {

    /**
     * Public so that tests can seed or read the server's data.
     */
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = new BackendServer();
        String url = server.start();
        System.setProperty("jtlive.hostUrl", url);
        System.setProperty("jtlive.searchHostUrl", url);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("jtlive.hostUrl");
        System.clearProperty("jtlive.searchHostUrl");
    }
}
