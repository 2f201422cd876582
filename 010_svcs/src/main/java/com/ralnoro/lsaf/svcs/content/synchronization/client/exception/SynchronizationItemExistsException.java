package com.ralnoro.lsaf.svcs.content.synchronization.client.exception;

/**
 * Synchronization item exists exception is thrown when an operation is attempted
 * on an already existing sync entry that makes sense only for new entries.
 * The root cause, when applicable, describes the underlying cause that triggers this exception.
 *
 */
public class SynchronizationItemExistsException extends SynchronizationItemException {

    // serialVersionUID
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * @param path the path to the item that is synced
     * @param message the detail message
     */
    public SynchronizationItemExistsException(String path, String message) {
        // Has no state of its own. The path and message go directly to
        // SynchronizationItemException, so handlers can single out this case only by catching this
        // type.
        super(path, message);
    }

    /**
     * Constructor.
     * @param path the path to the item that is synced
     * @param message the detail message
     * @param cause root cause
     */
    public SynchronizationItemExistsException(String path, String message,
                                              Throwable cause) {
        // Same as the two-argument form, with the root cause also passed up to the superclass.
        super(path, message, cause);
    }
}
