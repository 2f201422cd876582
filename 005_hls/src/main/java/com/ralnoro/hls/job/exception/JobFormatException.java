package com.ralnoro.hls.job.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when a job definition cannot be read because it is not valid.
 */
public class JobFormatException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public JobFormatException(String message) {
        super(message);
    }
}
