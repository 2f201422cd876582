/*
 * Abstract checked base with a message-only constructor, letting subclasses share one type that
 * callers can catch together.
 */
package com.ralnoro.lsaf.svcs.messaging.system.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public abstract class InternalMessageException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public InternalMessageException(String message) {
        super(message);
    }
}
