package com.ralnoro.lsaf.svcs.content.synchronization.client.exception;

/**
 * Synchronization item synced exception is thrown when an operation
 * is attempted on a sync item that is already synced. The root cause, when
 * applicable, describes the underlying cause that triggers this exception.
 *
 */
public class SynchronizationItemSyncedException extends SynchronizationItemException {

    // serialVersionUID
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * @param path the path to the item that is synced
     * @param message the detail message
     */
    public SynchronizationItemSyncedException(String path, String message) {
        // Holds no state of its own. The path and message go unchanged to
        // SynchronizationItemException, so callers can tell this case apart only by catching this
        // type.
        super(path, message);
    }

    /**
     * Constructor.
     * @param path the path to the item that is synced
     * @param message the detail message
     * @param cause root cause
     */
    public SynchronizationItemSyncedException(String path, String message,
                                              Throwable cause) {
        // Same as the two-argument form, with the root cause also handed up.
        super(path, message, cause);
    }
}
