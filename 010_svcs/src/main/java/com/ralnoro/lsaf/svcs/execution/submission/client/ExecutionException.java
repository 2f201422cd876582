/*
 * Reports that a submission could not be executed, with a message and, through the second
 * constructor, the underlying failure passed on as cause.
 */
package com.ralnoro.lsaf.svcs.execution.submission.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when a submission cannot be executed.
 */
public class ExecutionException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public ExecutionException(String message) {
        super(message);
    }

    public ExecutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
