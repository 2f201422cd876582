/*
 * Checked exception that takes a message, and optionally a cause, and passes them to the
 * checked-exception base; it has no fields of its own.
 */
package com.ralnoro.lsaf.svcs.work.task.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class UserTaskAssignmentNotFoundException extends AbstractCheckedException {

    private static final long serialVersionUID = -5761839456444869056L;

    public UserTaskAssignmentNotFoundException(String message) {
        super(message);
    }

    public UserTaskAssignmentNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

}
