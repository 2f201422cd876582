package com.ralnoro.lsaf.svcs.content.synchronization.client.exception;

/**
 * Synchronization item invalid path exception is thrown when a sync operation
 * results in the item being placed in an invalid path.
 *
 */
public class SynchronizationItemInvalidPathException extends
        SynchronizationItemException {

    // serialVersionUID
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * @param path the path to the item that is synced
     * @param message the detail message
     */
    public SynchronizationItemInvalidPathException(String path, String message) {
        // Adds nothing to SynchronizationItemException. The path and message are forwarded as
        // given, so this case is told apart from others only by its type.
        super(path, message);
    }

    /**
     * Constructor.
     * @param path the path to the item that is synced
     * @param message the detail message
     * @param cause root cause
     */
    public SynchronizationItemInvalidPathException(String path, String message,
                                                   Throwable cause) {
        // Same as the two-argument form, with the root cause also handed on.
        super(path, message, cause);
    }
}
