package com.ralnoro.lsaf.svcs.content.synchronization.client.exception;

/**
 * Synchronization item revert exception is thrown when a revert
 * is attempted on a sync item that is invalid. The
 * root cause, when applicable, describes the underlying cause that triggers this exception.
 *
 */
public class SynchronizationItemRevertException extends SynchronizationItemException {

    // serialVersionUID
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * @param path the path to the item that is synced
     * @param message the detail message
     */
    public SynchronizationItemRevertException(String path, String message) {
        // Adds no fields of its own. The path and message pass straight to
        // SynchronizationItemException, so handlers can single out this case only by its type.
        super(path, message);
    }

    /**
     * Constructor.
     * @param path the path to the item that is synced
     * @param message the detail message
     * @param cause root cause
     */
    public SynchronizationItemRevertException(String path, String message,
                                              Throwable cause) {
        // Same as the two-argument form, with the root cause also passed to the superclass.
        super(path, message, cause);
    }
}
