package com.ralnoro.hls.job.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when the specified job does not exist.
 */
public class JobNotFoundException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public JobNotFoundException(String message) {
        super(message);
    }
}
