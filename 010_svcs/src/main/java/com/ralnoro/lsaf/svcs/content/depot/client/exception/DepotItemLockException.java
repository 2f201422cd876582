package com.ralnoro.lsaf.svcs.content.depot.client.exception;

/**
 * This exception occurs when a Depot Item is attempted to be locked.
 * 
 */
public class DepotItemLockException extends AbstractDepotItemException {
	private static final long serialVersionUID = 1L;

	/**
	 * The path of the item that could not be locked. The reverse case is DepotItemUnlockException.
	 */
	public DepotItemLockException(final String path, String message) {
		super(path, message);
	}

	public DepotItemLockException(final String path, String message, Throwable cause) {
		super(path, message, cause);
	}
}
