package com.ralnoro.lsaf.svcs.core.prefs.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when a shortcut of the same name (ignoring case) already exists.
 */
public class ShortcutExistsException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public ShortcutExistsException(String message) {
        super(message);
    }

    public ShortcutExistsException(String message, Throwable cause) {
        super(message, cause);
    }
}
