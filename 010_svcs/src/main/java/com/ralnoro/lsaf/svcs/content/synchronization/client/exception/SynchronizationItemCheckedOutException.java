package com.ralnoro.lsaf.svcs.content.synchronization.client.exception;

/**
 * Synchronization item checked out exception is thrown when an operation
 * is attempted on a sync item that is checked out. The root cause, when applicable,
 * describes the underlying cause that triggers this exception.
 *
 */
public class SynchronizationItemCheckedOutException extends SynchronizationItemException {

    // serialVersionUID
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * @param path the path to the item that is synced
     * @param message the detail message
     */
    public SynchronizationItemCheckedOutException(String path, String message) {
        // Adds no fields. The path and message pass unchanged to SynchronizationItemException, so
        // the only thing that separates this case from other item failures is the type.
        super(path, message);
    }

    /**
     * Constructor.
     * @param path the path to the item that is synced
     * @param message the detail message
     * @param cause root cause
     */
    public SynchronizationItemCheckedOutException(String path, String message,
                                                  Throwable cause) {
        // Same as the two-argument form, with the underlying cause also passed up to the
        // superclass.
        super(path, message, cause);
    }
}
