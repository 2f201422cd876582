package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if an item already exists at the path where one is to be created, copied, moved or restored.
 */
public class RepositoryItemExistsException extends RepositoryItemException {
	private static final long serialVersionUID = 1L;

	public RepositoryItemExistsException(final String path, final String message) {
		super(path, message);
	}

	public RepositoryItemExistsException(final String path, final String message, final Throwable cause) {
		super(path, message, cause);
	}
}
