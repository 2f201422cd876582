/*
 * Common checked base, so callers can catch every checked API exception, such as
 * ObjectNotFoundException, in one clause.
 */
package com.ralnoro.hls.common.exception;

/**
 * Base of the API's checked exceptions.
 */
public abstract class AbstractCheckedException extends Exception {

    private static final long serialVersionUID = 1L;

    public AbstractCheckedException(String message) {
        super(message);
    }

    public AbstractCheckedException(String message, Throwable cause) {
        super(message, cause);
    }
}
