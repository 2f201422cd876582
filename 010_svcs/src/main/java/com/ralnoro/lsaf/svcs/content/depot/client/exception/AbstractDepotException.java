package com.ralnoro.lsaf.svcs.content.depot.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * This is the superclass of all the Checked Exceptions that can be thrown by Depot Item Services.
 * 
 */
public abstract class AbstractDepotException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public AbstractDepotException(final String message) {
		super(message);
	}

	/**
	 * Keeps the underlying cause in the chain so the original Depot failure is not lost.
	 */
	public AbstractDepotException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
