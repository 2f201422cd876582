/*
 * Abstract unchecked base that only forwards message and optional cause to
 * AbstractRuntimeException, adding no fields; being abstract, only concrete subclasses can be
 * thrown.
 */
package com.ralnoro.lsaf.svcs.content.workspace.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * Base class for unchecked workspace exceptions.
 *
 */
public abstract class WorkspaceRuntimeException extends AbstractRuntimeException {
    private static final long serialVersionUID = 1L;

    public WorkspaceRuntimeException(String message) {
        super(message);
    }

    public WorkspaceRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

}
