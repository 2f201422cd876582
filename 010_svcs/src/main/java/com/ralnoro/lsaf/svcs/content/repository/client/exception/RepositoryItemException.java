package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Base class of the checked repository exceptions about one item, identified by its path.
 */
public abstract class RepositoryItemException extends RepositoryException {
	private static final long serialVersionUID = 1L;

	private final String path;

	public RepositoryItemException(final String path, final String message) {
		super(message);
		this.path = path;
	}

	public RepositoryItemException(final String path, final String message, final Throwable cause) {
		super(message, cause);
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
