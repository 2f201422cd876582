package com.ralnoro.lsaf.svcs.content.project.client.exception;

/**
 * This exception occurs when the project is attempted to be renamed.
 * 
 */
public class ProjectRenameException extends ProjectException {
	private static final long serialVersionUID = 1L;

	public ProjectRenameException(String message) {
		super(message);
	}

	public ProjectRenameException(String message, Throwable cause) {
		super(message, cause);
	}
}
