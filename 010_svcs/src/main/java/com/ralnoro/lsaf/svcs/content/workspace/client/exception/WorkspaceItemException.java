/*
 * Abstract checked base that records which workspace and path a failed item operation concerned,
 * beside the message and optional cause passed up to WorkspaceException; the exists, not-found,
 * copy and move exceptions reuse both constructors.
 */
package com.ralnoro.lsaf.svcs.content.workspace.client.exception;

import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;

/**
 * Base class for Workspace item exceptions.
 * 
 * Exceptions containing workspace and path data.
 *
 */
public abstract class WorkspaceItemException extends WorkspaceException {
    private static final long serialVersionUID = 1L;
    private final Workspace workspace;
    /**
     * Final and set only by the constructors; nothing checks it for null.
     */
    private final String path;

    public WorkspaceItemException(Workspace workspace, String path, String message) {
        super(message);
        this.workspace = workspace;
        this.path = path;
    }

    public WorkspaceItemException(Workspace workspace, String path, String message, Throwable cause) {
        super(message, cause);
        this.workspace = workspace;
        this.path = path;
    }

    public Workspace getWorkspace() {
        return workspace;
    }

    public String getPath() {
        return path;
    }

}
