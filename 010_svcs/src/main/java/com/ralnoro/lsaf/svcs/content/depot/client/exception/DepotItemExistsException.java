package com.ralnoro.lsaf.svcs.content.depot.client.exception;

/**
 * This exception occurs when a Depot Item that is attempted to be added to the Depot must be unique, and the same name already exists.
 * 
 */
public class DepotItemExistsException extends AbstractDepotItemException {
	private static final long serialVersionUID = 1L;

	/**
	 * The path whose name already exists is passed up unchanged and is not checked for null.
	 */
	public DepotItemExistsException(final String path, String message) {
		super(path, message);
	}

	public DepotItemExistsException(final String path, String message, Throwable cause) {
		super(path, message, cause);
	}
}
