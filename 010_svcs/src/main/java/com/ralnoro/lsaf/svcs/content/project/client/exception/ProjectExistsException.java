package com.ralnoro.lsaf.svcs.content.project.client.exception;

/**
 * This exception occurs when a project is created with the name of an existing project.
 */
public class ProjectExistsException extends ProjectException {
	private static final long serialVersionUID = 1L;

	public ProjectExistsException(final String message) {
		super(message);
	}

	public ProjectExistsException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
