package com.ralnoro.lsaf.svcs.content.project.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Base class of the checked exceptions of the project services.
 */
public abstract class ProjectException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public ProjectException(final String message) {
		super(message);
	}

	public ProjectException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
