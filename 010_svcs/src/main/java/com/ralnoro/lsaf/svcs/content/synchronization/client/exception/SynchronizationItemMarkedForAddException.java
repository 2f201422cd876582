package com.ralnoro.lsaf.svcs.content.synchronization.client.exception;

/**
 * Sync item marked for add exception is thrown whenever a sync operation results
 * on an item that was previously marked for add and has not been checked in yet.
 *
 */
public class SynchronizationItemMarkedForAddException extends
        SynchronizationItemException {

    // serialVersionUID
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * @param path the path to the item that is synced
     * @param message the detail message
     */
    public SynchronizationItemMarkedForAddException(String path, String message) {
        // Has no extra fields. The path and message pass straight to SynchronizationItemException,
        // so callers can recognise this case only by catching this type.
        super(path, message);
    }

    /**
     * Constructor.
     * @param path the path to the item that is synced
     * @param message the detail message
     * @param cause root cause
     */
    public SynchronizationItemMarkedForAddException(String path, String message,
                                                    Throwable cause) {
        // Same as the two-argument form, with the root cause also given to the superclass.
        super(path, message, cause);
    }
}
