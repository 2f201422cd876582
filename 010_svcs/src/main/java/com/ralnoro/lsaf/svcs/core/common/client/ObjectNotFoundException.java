package com.ralnoro.lsaf.svcs.core.common.client;

/**
 * Thrown when the object a call names does not exist.
 */
public class ObjectNotFoundException extends AbstractCheckedException
{
	private static final long	serialVersionUID	= 1L;

	public ObjectNotFoundException(String message)
	{
		super(message);
	}

	public ObjectNotFoundException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
