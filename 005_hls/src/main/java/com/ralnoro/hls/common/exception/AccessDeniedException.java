package com.ralnoro.hls.common.exception;

/**
 * Thrown when the signed-on user lacks the privilege for the requested operation.
 */
public class AccessDeniedException extends AbstractRuntimeException {

    private static final long serialVersionUID = 1L;

    public AccessDeniedException(String message) {
        super(message);
    }

    public AccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }
}
