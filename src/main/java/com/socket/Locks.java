package com.socket;

/**
 * Monitors shared by the socket client's callers.
 */
public final class Locks {

    /** Guards handing a SocketConfig to the socket client. */
    public static final Object CONFIG = new Object();

    private Locks() {
    }
}
