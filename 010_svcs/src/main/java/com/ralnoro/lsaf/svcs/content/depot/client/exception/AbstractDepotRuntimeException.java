package com.ralnoro.lsaf.svcs.content.depot.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * This is the superclass of all the Runtime Exceptions that can be thrown by Depot Item Services.
 * 
 */
public abstract class AbstractDepotRuntimeException extends AbstractRuntimeException {
	/**
	 * Fixed at 1; changing it stops serialized instances from older builds from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	public AbstractDepotRuntimeException(String message) {
		super(message);
	}

	public AbstractDepotRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
