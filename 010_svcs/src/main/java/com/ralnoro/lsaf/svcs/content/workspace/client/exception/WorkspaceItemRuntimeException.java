/*
 * Unchecked counterpart of WorkspaceItemException: it carries the same workspace and path data but
 * extends AbstractRuntimeException, so callers need not declare or catch it.
 */
package com.ralnoro.lsaf.svcs.content.workspace.client.exception;

import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * Unchecked exception carrying workspace and path data.
 */
public class WorkspaceItemRuntimeException extends AbstractRuntimeException {
    private static final long serialVersionUID = 1L;
    /**
     * Both fields are final and set only by the constructors, so an instance's workspace and path
     * never change after construction.
     */
    private final Workspace workspace;
    private final String path;

    public WorkspaceItemRuntimeException(Workspace workspace, String path, String message) {
        super(message);
        this.workspace = workspace;
        this.path = path;
    }

    public WorkspaceItemRuntimeException(Workspace workspace, String path, String message, Throwable cause) {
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
