/*
 * Abstract AuthenticationException subtype shared by the deactivated, expired, locked and
 * not-found exceptions, so one catch covers all four.
 */
package com.ralnoro.hls.security.authentication.exception;

public abstract class AccountException extends AuthenticationException {

    private static final long serialVersionUID = 1L;

    public AccountException(String message) {
        super(message);
    }
}
