package com.ralnoro.lsaf.svcs.content.trashcan.client.exception;

/**
 * Generic not found exception.
 * 
 * This should be thrown when a {@link TrashcanItem} cannot be accessed.
 * 
 *
 */
public abstract class TrashcanItemNotFoundException extends TrashcanItemException {
    private static final long serialVersionUID = 1L;

    /**
     * Also abstract, so catching it covers every not-found subclass, and none is thrown as this
     * type itself.
     */
    public TrashcanItemNotFoundException(String message) {
        super(message);
    }

    public TrashcanItemNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
