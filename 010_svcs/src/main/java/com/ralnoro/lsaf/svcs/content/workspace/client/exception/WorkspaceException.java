/*
 * Abstract root for checked workspace errors; both constructors only pass the message, and
 * optionally a cause, to the shared checked-exception base.
 */
package com.ralnoro.lsaf.svcs.content.workspace.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Base class for checked workspace exceptions.
 */
public abstract class WorkspaceException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public WorkspaceException(final String message) {
		super(message);
	}

	public WorkspaceException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
