package com.ralnoro.lsaf.svcs.content.synchronization.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Exception that is thrown when search using sync service fails.
 *
 */
public class SynchronizationEntrySearchException extends AbstractCheckedException {
    // serial version UID
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * @param message The message
     */
    public SynchronizationEntrySearchException(String message) {
        // Takes only a message, with no path or cause, unlike the entry and item exceptions beside
        // it.
        super(message);
    }
}
