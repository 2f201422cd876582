package com.ralnoro.hls.common.exception;

/**
 * Thrown when the object named by a type and identifier cannot be found.
 */
public class ObjectNotFoundException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public ObjectNotFoundException(String message) {
        super(message);
    }

    public ObjectNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
