package com.ralnoro.lsaf.svcs.content.trashcan.client.exception;

/**
 * The restore failed because the parent folder was missing.
 * 
 *
 */
public class TrashcanItemRestoreParentMissingException extends TrashcanItemRestoreException {
    private static final long serialVersionUID = 1L;

    /**
     * Same arguments as the sibling restore exceptions, so a handler can branch on type alone.
     */
    public TrashcanItemRestoreParentMissingException(String path, String message, Throwable cause) {
        super(path, message, cause);
    }

}
