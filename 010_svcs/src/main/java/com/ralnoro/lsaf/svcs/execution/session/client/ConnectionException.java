/*
 * Signals a failed connection to the execution host, carrying a message and optionally the failure
 * beneath it.
 */
package com.ralnoro.lsaf.svcs.execution.session.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when the connection to the execution host fails.
 */
public class ConnectionException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public ConnectionException(String message) {
        super(message);
    }

    /**
     * Keeps the lower-level failure as the cause.
     */
    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
