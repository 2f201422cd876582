package com.ralnoro.lsaf.svcs.work.task.client;

/**
 * Exception thrown when the task has not been assigned.
 */
public class UnassignedTaskStateException extends InvalidTaskStateException {

    private static final long serialVersionUID = -6527960895342747408L;

    /**
     * Handlers catching InvalidTaskStateException also receive this. Catch it first to treat
     * unassigned tasks separately.
     */
    public UnassignedTaskStateException(String message) {
        super(message);
    }

    public UnassignedTaskStateException(String message, Throwable cause) {
        super(message, cause);
    }

}
