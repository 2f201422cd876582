package com.ralnoro.lsaf.svcs.content.depot.client.exception;

/**
 * This exception occurs when a Depot Item is attempted to be deleted.
 * 
 */
public class DepotItemDeleteException extends AbstractDepotItemException {
	private static final long serialVersionUID = 1L;

	/**
	 * The path of the item whose delete failed is passed to the superclass with the message.
	 */
	public DepotItemDeleteException(final String path, String message) {
		super(path, message);
	}

	public DepotItemDeleteException(final String path, String message, Throwable cause) {
		super(path, message, cause);
	}
}
