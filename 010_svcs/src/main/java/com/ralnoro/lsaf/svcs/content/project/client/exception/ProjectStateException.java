package com.ralnoro.lsaf.svcs.content.project.client.exception;

/**
 * This exception occurs when the state of a project cannot be set.
 */
public class ProjectStateException extends ProjectException {
	private static final long serialVersionUID = 1L;

	public ProjectStateException(final String message) {
		super(message);
	}

	public ProjectStateException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
