package com.ralnoro.hls.common.exception;

/**
 * Thrown when a repository, workspace or local path is not legal for the requested operation.
 */
public class IllegalPathException extends AbstractRuntimeException {

    private static final long serialVersionUID = 1L;

    public IllegalPathException(String message) {
        super(message);
    }

    public IllegalPathException(String message, Throwable cause) {
        super(message, cause);
    }
}
