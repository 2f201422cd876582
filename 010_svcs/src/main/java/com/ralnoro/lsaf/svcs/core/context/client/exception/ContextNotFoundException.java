/*
 * A checked exception carrying a message and an optional cause. The base class supplies
 * getLocalizedMessage, which here falls back to the plain message.
 */
package com.ralnoro.lsaf.svcs.core.context.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when no application context has the requested name.
 */
public class ContextNotFoundException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public ContextNotFoundException(String message) {
        super(message);
    }

    public ContextNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
