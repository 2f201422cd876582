package com.ralnoro.lsaf.svcs.content.trashcan.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Base class for all {@link TrashcanService} exceptions.
 * 
 * Here you can add generic data common to all {@link TrashcanService} exceptions.
 *
 */
public abstract class TrashcanItemException extends AbstractCheckedException {
    private static final long serialVersionUID = 1L;

    /**
     * Abstract: callers can catch this type, but only a concrete subclass can ever be thrown.
     */
    public TrashcanItemException(String message) {
        super(message);
    }

    public TrashcanItemException(String message, Throwable cause) {
        super(message, cause);
    }

}
