package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if a repository item cannot be found.
 */
public class RepositoryItemNotFoundException extends RepositoryException {
	private static final long serialVersionUID = 1L;

	public RepositoryItemNotFoundException(final String message) {
		super(message);
	}

	public RepositoryItemNotFoundException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
