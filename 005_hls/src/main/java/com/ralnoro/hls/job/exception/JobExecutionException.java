package com.ralnoro.hls.job.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when a job cannot be submitted for execution.
 */
public class JobExecutionException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public JobExecutionException(String message) {
        super(message);
    }
}
