package com.ralnoro.lsaf.svcs.content.repository.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * Base class of the unchecked exceptions of the repository services.
 */
public abstract class RepositoryRuntimeException extends AbstractRuntimeException {
	private static final long serialVersionUID = 1L;

	public RepositoryRuntimeException(final String message) {
		super(message);
	}

	public RepositoryRuntimeException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
