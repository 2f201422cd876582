package com.ralnoro.hls.resource.repository.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Thrown when a signature cannot be created on a repository file.
 */
public class SigningException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public SigningException(String message) {
        super(message);
    }

    public SigningException(String message, Throwable cause) {
        super(message, cause);
    }
}
