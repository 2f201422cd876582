package com.ralnoro.lsaf.svcs.content.depot.client.exception;

/**
 * This exception occurs when a Depot Item is attempted to be unlocked.
 * 
 */
public class DepotItemUnlockException extends AbstractDepotItemException {
	private static final long serialVersionUID = 1L;

	/**
	 * The path of the item that could not be unlocked is passed to the superclass with the
	 * message.
	 */
	public DepotItemUnlockException(final String path, String message) {
		super(path, message);
	}

	public DepotItemUnlockException(final String path, String message, Throwable cause) {
		super(path, message, cause);
	}
}
