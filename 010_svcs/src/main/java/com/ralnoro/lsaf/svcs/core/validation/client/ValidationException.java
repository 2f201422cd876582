/*
 * Unchecked, so it can leave any method without a throws clause. It passes the message and an
 * optional cause to the runtime base.
 */
package com.ralnoro.lsaf.svcs.core.validation.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * Thrown when an object or value fails validation.
 */
public class ValidationException extends AbstractRuntimeException
{
	private static final long	serialVersionUID	= 1L;

	public ValidationException(String message)
	{
		super(message);
	}

	public ValidationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
