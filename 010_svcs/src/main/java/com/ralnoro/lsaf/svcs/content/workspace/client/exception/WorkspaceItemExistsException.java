/*
 * Checked exception signalling that a node already exists, carrying workspace and path through
 * WorkspaceItemException; WorkspaceService create, rename, move and copy methods declare it.
 */
package com.ralnoro.lsaf.svcs.content.workspace.client.exception;

import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;

/**
 * Exception thrown when a node already exists.
 * 
 *
 */
public class WorkspaceItemExistsException extends WorkspaceItemException {
    private static final long serialVersionUID = 1L;

    public WorkspaceItemExistsException(Workspace workspace, String path, String message) {
        super(workspace, path, message);
    }

    public WorkspaceItemExistsException(Workspace workspace, String path, String message, Throwable cause) {
        super(workspace, path, message, cause);
    }
}
