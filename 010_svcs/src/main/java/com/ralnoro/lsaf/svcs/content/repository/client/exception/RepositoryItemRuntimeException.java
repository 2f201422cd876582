package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Base class of the unchecked repository exceptions about one item, identified by its path.
 */
public abstract class RepositoryItemRuntimeException extends RepositoryRuntimeException {
	private static final long serialVersionUID = 1L;

	private final String path;

	public RepositoryItemRuntimeException(final String path, final String message) {
		super(message);
		this.path = path;
	}

	public RepositoryItemRuntimeException(final String path, final String message, final Throwable cause) {
		super(message, cause);
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
