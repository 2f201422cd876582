package com.ralnoro.lsaf.svcs.execution.submission.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * An unchecked exception that indicates that a particular SAS session is invalid.
 * 
 */
public class InvalidSasSessionException
	extends AbstractRuntimeException
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Unchecked, so methods may throw it without declaring it, and callers are not forced to catch
	 * it.
	 */
	public InvalidSasSessionException (final String message)
	{
		super (message);
	}
	
	public InvalidSasSessionException (final String message, final Throwable t)
	{
		super (message, t);
	}
}
