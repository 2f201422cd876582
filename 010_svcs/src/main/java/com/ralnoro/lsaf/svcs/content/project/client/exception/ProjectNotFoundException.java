package com.ralnoro.lsaf.svcs.content.project.client.exception;

/**
 * This exception occurs when a project is requested but cannot be found.
 */
public class ProjectNotFoundException extends ProjectException {
	private static final long serialVersionUID = 1L;

	public ProjectNotFoundException(final String message) {
		super(message);
	}

	public ProjectNotFoundException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
