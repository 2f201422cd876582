package com.ralnoro.lsaf.svcs.content.workspace.client.exception;

import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;

/**
 * Exception thrown when symbolic link handling is enabled and a node failed to copy.
 *
 */
public class WorkspaceSymbolicLinkCopyException extends WorkspaceItemCopyException {
    private static final long serialVersionUID = 1L;

    /**
     * Subtype of WorkspaceItemCopyException, so existing copy-failure handlers still catch it,
     * with destPath kept.
     */
    public WorkspaceSymbolicLinkCopyException(Workspace workspace, String path, String destPath, String message) {
        super(workspace, path, destPath, message);
    }

    public WorkspaceSymbolicLinkCopyException(Workspace workspace, String path, String destPath, String message, Throwable cause) {
        super(workspace, path, destPath, message, cause);
    }

}
