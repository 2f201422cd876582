package com.ralnoro.lsaf.svcs.content.synchronization.client.exception;

/**
 * Exception to indicate that a sync entry does not exist. This exception is thrown
 * to the caller of the synchronization service when a sync entry is expected to be
 * returned but could not be found.
 *
 */
public class SynchronizationEntryNotFoundException extends SynchronizationEntryException {

    // serialVersionUID
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * @param path the path to the entry
     * @param message the detail message
     */
    public SynchronizationEntryNotFoundException(String path, String message) {
        // Adds no state of its own. The path and message go straight to
        // SynchronizationEntryException, so callers can tell this case apart only by catching this
        // type.
        super(path, message);
    }

    /**
     * Constructor.
     * @param path the path to the entry
     * @param message the detail message
     * @param cause root cause
     */
    public SynchronizationEntryNotFoundException(String path, String message,
                                                 Throwable cause) {
        // Same as the two-argument form, with the cause also handed to the superclass.
        super(path, message, cause);
    }
}
