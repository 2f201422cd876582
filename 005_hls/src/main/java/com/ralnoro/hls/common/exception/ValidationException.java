package com.ralnoro.hls.common.exception;

/**
 * Thrown when a value given to the API fails validation, for example a malformed version label.
 */
public class ValidationException extends AbstractRuntimeException {

    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
