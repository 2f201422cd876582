package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when a job cannot be executed; the cause tells why (e.g. ObjectNotFoundException).
 */
public class JobExecutionException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public JobExecutionException(String message) {
        super(message);
    }

    public JobExecutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
