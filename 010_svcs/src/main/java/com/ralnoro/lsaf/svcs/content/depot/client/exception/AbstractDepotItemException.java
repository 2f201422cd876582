package com.ralnoro.lsaf.svcs.content.depot.client.exception;

/**
 * Superclass of the checked depot exceptions about one depot item, identified by its path.
 */
public abstract class AbstractDepotItemException extends AbstractDepotException {
	private static final long serialVersionUID = 1L;

	private final String path;

	public AbstractDepotItemException(final String path, final String message) {
		super(message);
		this.path = path;
	}

	public AbstractDepotItemException(final String path, final String message, final Throwable cause) {
		super(message, cause);
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
