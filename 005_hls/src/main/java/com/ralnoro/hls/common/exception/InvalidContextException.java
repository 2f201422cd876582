package com.ralnoro.hls.common.exception;

/**
 * Thrown when the context given for a role, group or membership does not exist or cannot hold it.
 */
public class InvalidContextException extends AbstractRuntimeException {

    private static final long serialVersionUID = 1L;

    public InvalidContextException(String message) {
        super(message);
    }

    public InvalidContextException(String message, Throwable cause) {
        super(message, cause);
    }
}
