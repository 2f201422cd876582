/*
 * Concrete CredentialsException carrying only a message, distinguishable by type from the
 * expired-credentials case when caught.
 */
package com.ralnoro.hls.security.authentication.exception;

public class CredentialsIncorrectException extends CredentialsException {

    private static final long serialVersionUID = 1L;

    public CredentialsIncorrectException(String message) {
        super(message);
    }
}
