package com.ralnoro.lsaf.svcs.content.synchronization.client.exception;

/**
 * Exception that is thrown by the sync service when the item at the supplied path cannot
 * be found or accessed. More details are provided in the detail message.
 *
 */
public class SynchronizationItemNotFoundException extends SynchronizationItemException {

    // serialVersionUID
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * @param path the path to the item being synced
     * @param message the detail message
     */
    public SynchronizationItemNotFoundException(String path, String message) {
        // Keeps no state of its own. The path and message are forwarded to
        // SynchronizationItemException, so this case is identified only by its type.
        super(path, message);
    }

    /**
     * Constructor.
     * @param path the path to the item being synced
     * @param message the detail message
     * @param cause root cause
     */
    public SynchronizationItemNotFoundException(String path, String message,
                                                Throwable cause) {
        // Same as the two-argument form, with the root cause also forwarded.
        super(path, message, cause);
    }
}
