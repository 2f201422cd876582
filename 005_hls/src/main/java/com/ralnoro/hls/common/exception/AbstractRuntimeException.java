/*
 * Common unchecked base, so callers can catch the API's runtime exceptions, such as
 * SystemException, in one clause without declaring them.
 */
package com.ralnoro.hls.common.exception;

/**
 * Base of the API's unchecked exceptions.
 */
public abstract class AbstractRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AbstractRuntimeException(String message) {
        super(message);
    }

    public AbstractRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
