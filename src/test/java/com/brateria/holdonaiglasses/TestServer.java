package com.brateria.holdonaiglasses;

import standin.server.BackendStandIn;

/**
 * Starts the backend stand-in in this JVM, once, on the port ActionKey.SERVER_URL points at.
 */
public class TestServer {

    public static void start() {
        try {
            BackendStandIn.start(8866);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }
}
