/*
 * Abstract base for application session errors, built on the shared runtime exception type.
 * Subclasses name the specific failure and pass the message and optional cause upward.
 */
package com.ralnoro.lsaf.svcs.security.session.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

public abstract class ApplicationSessionException extends AbstractRuntimeException {
	private static final long serialVersionUID = 1L;
	
	public ApplicationSessionException(String message) {
		super(message);
	}
	
	public ApplicationSessionException(String message, Throwable cause) {
		super(message, cause);
	}
}
