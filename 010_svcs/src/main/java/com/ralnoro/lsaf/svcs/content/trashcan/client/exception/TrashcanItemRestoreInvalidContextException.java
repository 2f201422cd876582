package com.ralnoro.lsaf.svcs.content.trashcan.client.exception;

/**
 * The restore failed because of an invalid context.
 * 
 *
 */
public class TrashcanItemRestoreInvalidContextException extends TrashcanItemRestoreException {
    private static final long serialVersionUID = 1L;

    /**
     * Carries no field of its own; the class type alone tells this restore failure apart.
     */
    public TrashcanItemRestoreInvalidContextException(String path, String message, Throwable cause) {
        super(path, message, cause);
    }

}
