/*
 * Concrete AccountException carrying only a message, so a missing account can be caught on its
 * own.
 */
package com.ralnoro.hls.security.authentication.exception;

public class AccountNotFoundException extends AccountException {

    private static final long serialVersionUID = 1L;

    public AccountNotFoundException(String message) {
        super(message);
    }
}
