package com.ralnoro.hls.job.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when a job of the same name already exists at the target location.
 */
public class JobExistsException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public JobExistsException(String message) {
        super(message);
    }
}
