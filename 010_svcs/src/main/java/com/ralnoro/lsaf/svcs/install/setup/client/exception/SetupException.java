/*
 * Reports a failed setup step; each constructor only hands its message, and optionally the causing
 * failure, up to AbstractCheckedException.
 */
package com.ralnoro.lsaf.svcs.install.setup.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when a setup step fails.
 */
public class SetupException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public SetupException(String message) {
        super(message);
    }

    public SetupException(String message, Throwable cause) {
        super(message, cause);
    }
}
