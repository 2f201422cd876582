/*
 * Not-found exception for one version of a depot item. It extends the plain not-found exception
 * rather than the path-carrying item exception, so it can be caught as a not-found error.
 */
package com.ralnoro.lsaf.svcs.content.depot.client.exception;

/**
 * This exception occurs when a Depot Item Version is requested but cannot be found.
 * 
 */
public class DepotItemVersionNotFoundException extends DepotItemNotFoundException {
	private static final long serialVersionUID = 1L;

	/**
	 * The path and version are stored here because the superclass constructors take only a message
	 * and cause.
	 */
	private final String path;
	private final String version;

	public DepotItemVersionNotFoundException(final String path, final String version, final String message) {
		super(message);
		this.path = path;
		this.version = version;
	}

	public DepotItemVersionNotFoundException(final String path, final String version, final String message, final Throwable cause) {
		super(message, cause);
		this.path = path;
		this.version = version;
	}

	public String getPath() {
		return path;
	}

	public String getVersion() {

		return version;
	}
}
