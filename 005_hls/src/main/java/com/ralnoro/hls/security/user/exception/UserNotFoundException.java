package com.ralnoro.hls.security.user.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when the specified user does not exist.
 */
public class UserNotFoundException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public UserNotFoundException(String message) {
        super(message);
    }
}
