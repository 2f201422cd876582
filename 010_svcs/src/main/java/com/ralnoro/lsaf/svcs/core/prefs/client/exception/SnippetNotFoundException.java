/*
 * Checked, so callers must catch or declare it. It only forwards a message and an optional cause
 * to the base exception.
 */
package com.ralnoro.lsaf.svcs.core.prefs.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when the named snippet does not exist.
 */
public class SnippetNotFoundException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public SnippetNotFoundException(String message) {
        super(message);
    }

    public SnippetNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
