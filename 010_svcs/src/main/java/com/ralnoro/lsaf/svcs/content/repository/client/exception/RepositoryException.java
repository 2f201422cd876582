package com.ralnoro.lsaf.svcs.content.repository.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Base class of the checked exceptions of the repository services.
 */
public abstract class RepositoryException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public RepositoryException(final String message) {
		super(message);
	}

	public RepositoryException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
