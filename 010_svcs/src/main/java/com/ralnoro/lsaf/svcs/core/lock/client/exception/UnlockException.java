package com.ralnoro.lsaf.svcs.core.lock.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when an object cannot be unlocked, including when it is not locked by the current user.
 */
public class UnlockException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public UnlockException(String message) {
        super(message);
    }

    public UnlockException(String message, Throwable cause) {
        super(message, cause);
    }
}
