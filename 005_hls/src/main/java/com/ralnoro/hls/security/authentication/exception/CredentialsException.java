/*
 * Abstract AuthenticationException subtype, so one catch covers both the expired and the incorrect
 * credentials exceptions.
 */
package com.ralnoro.hls.security.authentication.exception;

public abstract class CredentialsException extends AuthenticationException {

    private static final long serialVersionUID = 1L;

    public CredentialsException(String message) {
        super(message);
    }

}
