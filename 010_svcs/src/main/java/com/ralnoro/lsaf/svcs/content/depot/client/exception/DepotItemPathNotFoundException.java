package com.ralnoro.lsaf.svcs.content.depot.client.exception;

/**
 * This exception occurs when no depot item exists at a given path.
 */
public class DepotItemPathNotFoundException extends DepotItemNotFoundException {
	private static final long serialVersionUID = 1L;

	private final String path;

	public DepotItemPathNotFoundException(final String path, final String message) {
		super(message);
		this.path = path;
	}

	public DepotItemPathNotFoundException(final String path, final String message, final Throwable cause) {
		super(message, cause);
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
