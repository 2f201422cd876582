package com.ralnoro.lsaf.svcs.content.workspace.client.exception;

import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;

/**
 * Exception thrown when accessing a not found node. This is the base class for not found node in workspace.
 * 
 *
 */
public class WorkspaceItemNotFoundException extends WorkspaceItemException {
    private static final long serialVersionUID = 1L;

    /**
     * Concrete, unlike TrashcanItemNotFoundException, so it can be thrown directly as well as
     * subclassed.
     */
    public WorkspaceItemNotFoundException(Workspace workspace, String path, String message) {
        super(workspace, path, message);
    }

    public WorkspaceItemNotFoundException(Workspace workspace, String path, String message, Throwable cause) {
        super(workspace, path, message, cause);
    }
}
