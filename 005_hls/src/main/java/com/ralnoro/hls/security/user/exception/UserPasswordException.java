package com.ralnoro.hls.security.user.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when a password is not accepted.
 */
public class UserPasswordException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public UserPasswordException(String message) {
        super(message);
    }
}
