/*
 * Checked repository exception for a failed search; unlike the item exceptions, it carries no
 * path, only a message and an optional cause.
 */
package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if a repository search fails.
 */
public class RepositorySearchException extends RepositoryException {
	private static final long serialVersionUID = 1L;

	public RepositorySearchException(final String message) {
		super(message);
	}

	public RepositorySearchException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
