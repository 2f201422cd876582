package com.ralnoro.lsaf.svcs.content.trashcan.client.exception;

/**
 * The restore failed because the path exists in the workspace.
 * 
 *
 */
public class TrashcanItemRestorePathExistsException extends TrashcanItemRestoreException {
    private static final long serialVersionUID = 1L;

    /**
     * Separate from WorkspaceItemExistsException, which is a workspace exception and not a restore
     * exception.
     */
    public TrashcanItemRestorePathExistsException(String path, String message, Throwable cause) {
        super(path, message, cause);
    }

}
