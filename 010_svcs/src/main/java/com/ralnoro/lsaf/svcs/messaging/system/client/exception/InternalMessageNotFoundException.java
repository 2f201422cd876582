package com.ralnoro.lsaf.svcs.messaging.system.client.exception;

/**
 * Thrown when the internal message a call names does not exist.
 */
public class InternalMessageNotFoundException extends InternalMessageException {

    private static final long serialVersionUID = 1L;

    public InternalMessageNotFoundException(String message) {
        super(message);
    }
}
