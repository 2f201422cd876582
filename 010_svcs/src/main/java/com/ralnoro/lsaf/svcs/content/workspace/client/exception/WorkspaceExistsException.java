package com.ralnoro.lsaf.svcs.content.workspace.client.exception;

/**
 * Exception thrown when a workspace to be created already exists.
 */
public class WorkspaceExistsException extends WorkspaceException {
	private static final long serialVersionUID = 1L;

	public WorkspaceExistsException(final String message) {
		super(message);
	}

	public WorkspaceExistsException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
