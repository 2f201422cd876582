/*
 * Narrows SessionException to failed session creation, so catching SessionException also catches
 * it; both constructors only pass their arguments upward.
 */
package com.ralnoro.lsaf.svcs.execution.session.client;

/**
 * Thrown when a session cannot be created.
 */
public class SessionCreateException extends SessionException {

    private static final long serialVersionUID = 1L;

    public SessionCreateException(String message) {
        super(message);
    }

    public SessionCreateException(String message, Throwable cause) {
        super(message, cause);
    }
}
