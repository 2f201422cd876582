/*
 * Checked exception with a message-only form and a form that also keeps an underlying cause.
 */
package com.ralnoro.lsaf.svcs.scheduler.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class JobInterruptException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public JobInterruptException(String message) {
        super(message);
    }

    /**
     * Keeps the cause so the original failure stays reachable from this exception.
     */
    public JobInterruptException(String message, Throwable cause) {
        super(message, cause);
    }

}
