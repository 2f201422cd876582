package com.ralnoro.lsaf.svcs.work.task.client;

/**
 * Exception thrown when the task is in the 'Started' state.
 */
public class StartedTaskStateException extends InvalidTaskStateException {

    private static final long serialVersionUID = -6527960895342747408L;

    /**
     * Subtype of InvalidTaskStateException, so a handler for that type also catches this one.
     */
    public StartedTaskStateException(String message) {
        super(message);
    }

    public StartedTaskStateException(String message, Throwable cause) {
        super(message, cause);
    }

}
