package com.ralnoro.lsaf.svcs.content.depot.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * This exception occurs when a Depot Item is requested but cannot be found.
 * 
 */
public class DepotItemNotFoundException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	/**
	 * Extends AbstractCheckedException directly, not AbstractDepotException, so catching
	 * AbstractDepotException does not catch this.
	 */
	public DepotItemNotFoundException(final String message) {
		super(message);
	}

	public DepotItemNotFoundException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
