/*
 * Checked exception declared by TaskService assignTask, claimTaskById, updateTask and
 * updateTaskDetails. Each constructor only forwards a message, plus an optional localized message
 * and cause, to the checked-exception base.
 */
package com.ralnoro.lsaf.svcs.work.task.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * NOTE: This is a checked exception.
 */
public class InvalidTaskAssigneeException extends AbstractCheckedException {

    private static final long serialVersionUID = -4204245662159435231L;

    public InvalidTaskAssigneeException(String message) {
        super(message);
    }

    public InvalidTaskAssigneeException(String message, String localizedMessage, Throwable cause) {
        super(message, localizedMessage, cause);
    }

    public InvalidTaskAssigneeException(String message, String localizedMessage) {
        super(message, localizedMessage);
    }

    public InvalidTaskAssigneeException(String message, Throwable cause) {
        super(message, cause);
    }

}
