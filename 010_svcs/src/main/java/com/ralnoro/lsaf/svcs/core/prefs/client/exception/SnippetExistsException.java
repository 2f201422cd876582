/*
 * A checked exception with a message and an optional cause. getLocalizedMessage returns the plain
 * message, since these constructors never set a localized one.
 */
package com.ralnoro.lsaf.svcs.core.prefs.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when a snippet to be created already exists.
 */
public class SnippetExistsException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public SnippetExistsException(String message) {
        super(message);
    }

    public SnippetExistsException(String message, Throwable cause) {
        super(message, cause);
    }
}
