package com.ralnoro.lsaf.svcs.core.common.client;

/**
 * Thrown by service methods that this side does not provide.
 */
public class UnsupportedOperationException extends AbstractRuntimeException
{
	private static final long	serialVersionUID	= 1L;

	public UnsupportedOperationException(String message)
	{
		super(message);
	}

	public UnsupportedOperationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
