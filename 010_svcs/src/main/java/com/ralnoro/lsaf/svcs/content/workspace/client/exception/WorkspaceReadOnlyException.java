/*
 * Unchecked exception that records the workspace a rejected write targeted; unlike the item
 * exceptions it keeps no path, so handlers can only tell which workspace refused the write.
 */
package com.ralnoro.lsaf.svcs.content.workspace.client.exception;

import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * Exception thrown when someone tries to write on a read-only workspace.
 * 
 *
 */
public class WorkspaceReadOnlyException extends AbstractRuntimeException {
    private static final long serialVersionUID = 1L;
    /**
     * Final and assigned in both constructors; nothing checks it for null.
     */
    private final Workspace workspace;

    public WorkspaceReadOnlyException(Workspace workspace, String message) {
        super(message);
        this.workspace = workspace;
    }

    public WorkspaceReadOnlyException(Workspace workspace, String message, Throwable cause) {
        super(message, cause);
        this.workspace = workspace;
    }

    public Workspace getWorkspace() {
        return workspace;
    }
}
