package com.ralnoro.hls.security.user.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when a user with the same user id already exists.
 */
public class UserExistsException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public UserExistsException(String message) {
        super(message);
    }
}
