package com.ralnoro.lsaf.svcs.content.workspace.client.exception;

import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;

/**
 * Exception thrown when a node failed to move.
 * <p>
 * All operations concerning symbolic links handling are grouped in {@link WorkspaceSymbolicLinkMoveException} class.
 *
 */
public class WorkspaceItemMoveException extends WorkspaceItemException {
    private static final long serialVersionUID = 1L;
    /**
     * Target of the failed move, alongside the inherited path. It is stored as passed, with no
     * null check.
     */
    private final String destPath;

    /**
     * Not final, so WorkspaceSymbolicLinkMoveException narrows it to symbolic link failures.
     */
    public WorkspaceItemMoveException(Workspace workspace, String path, String destPath, String message) {
        super(workspace, path, message);
        this.destPath = destPath;
    }

    public WorkspaceItemMoveException(Workspace workspace, String path, String destPath, String message, Throwable cause) {
        super(workspace, path, message, cause);
        this.destPath = destPath;
    }

    public String getDestPath() {
        return destPath;
    }

}
