/*
 * Concrete AccountException carrying only a message, so it can be caught apart from the other
 * account cases.
 */
package com.ralnoro.hls.security.authentication.exception;

public class AccountDeactivatedException extends AccountException {

    private static final long serialVersionUID = 1L;

    public AccountDeactivatedException(String message) {
        super(message);
    }
}
