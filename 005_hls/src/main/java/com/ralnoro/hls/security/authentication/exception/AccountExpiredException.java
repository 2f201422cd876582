/*
 * Concrete AccountException carrying only a message, distinguishable by type from the locked and
 * deactivated cases.
 */
package com.ralnoro.hls.security.authentication.exception;

public class AccountExpiredException extends AccountException {

    private static final long serialVersionUID = 1L;

    public AccountExpiredException(String message) {
        super(message);
    }
}
