/*
 * Concrete AccountException carrying only a message, distinguishable by type from the expired and
 * not-found cases.
 */
package com.ralnoro.hls.security.authentication.exception;

public class AccountLockedException extends AccountException {

    private static final long serialVersionUID = 1L;

    public AccountLockedException(String message) {
        super(message);
    }
}
