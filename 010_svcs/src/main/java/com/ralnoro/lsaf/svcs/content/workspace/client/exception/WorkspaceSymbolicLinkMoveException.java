package com.ralnoro.lsaf.svcs.content.workspace.client.exception;

import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;

/**
 * Exception thrown when symbolic link handling is enabled and a node failed to move.
 *
 */
public class WorkspaceSymbolicLinkMoveException extends WorkspaceItemMoveException {
    private static final long serialVersionUID = 1L;

    /**
     * Subtype of WorkspaceItemMoveException, so existing move-failure handlers still catch it,
     * with destPath kept.
     */
    public WorkspaceSymbolicLinkMoveException(Workspace workspace, String path, String destPath, String message) {
        super(workspace, path, destPath, message);
    }

    public WorkspaceSymbolicLinkMoveException(Workspace workspace, String path, String destPath, String message, Throwable cause) {
        super(workspace, path, destPath, message, cause);
    }

}
