package com.ralnoro.lsaf.svcs.content.trashcan.client.exception;

/**
 * The restore failed because of an illegal state.
 * 
 *
 */
public class TrashcanItemRestoreIllegalStateException extends TrashcanItemRestoreException {
    private static final long serialVersionUID = 1L;

    /**
     * Only the type marks this cause; path, message and cause pass unchanged to the parent.
     */
    public TrashcanItemRestoreIllegalStateException(String path, String message, Throwable cause) {
        super(path, message, cause);
    }

}
