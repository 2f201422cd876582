package com.ralnoro.lsaf.svcs.content.depot.client.exception;

/**
 * This exception occurs when the Depot is attempted to be deleted.
 * 
 */
public class DepotDeleteException extends AbstractDepotException {
	private static final long serialVersionUID = 1L;

	/**
	 * Extends AbstractDepotException directly, so unlike the item exceptions it carries no item
	 * path.
	 */
	public DepotDeleteException(String message) {
		super(message);
	}

	public DepotDeleteException(String message, Throwable cause) {
		super(message, cause);
	}
}
