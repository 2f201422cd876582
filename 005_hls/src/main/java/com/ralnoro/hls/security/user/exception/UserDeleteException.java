package com.ralnoro.hls.security.user.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when a user cannot be deleted.
 */
public class UserDeleteException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public UserDeleteException(String message) {
        super(message);
    }
}
