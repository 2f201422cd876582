package com.ralnoro.lsaf.svcs.core.lock.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when an object cannot be locked, including when it is already locked.
 */
public class LockException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public LockException(String message) {
        super(message);
    }

    public LockException(String message, Throwable cause) {
        super(message, cause);
    }
}
