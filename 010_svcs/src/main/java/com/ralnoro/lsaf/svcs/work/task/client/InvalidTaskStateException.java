package com.ralnoro.lsaf.svcs.work.task.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when a task's state does not allow the requested operation.
 */
public class InvalidTaskStateException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public InvalidTaskStateException(String message) {
        super(message);
    }

    public InvalidTaskStateException(String message, Throwable cause) {
        super(message, cause);
    }

}
