package com.ralnoro.lsaf.svcs.core.common.client;

/**
 * Thrown when an object to be created or renamed collides with one that already exists.
 */
public class ObjectExistsException extends AbstractCheckedException
{
	private static final long	serialVersionUID	= 1L;

	public ObjectExistsException(String message)
	{
		super(message);
	}

	public ObjectExistsException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
