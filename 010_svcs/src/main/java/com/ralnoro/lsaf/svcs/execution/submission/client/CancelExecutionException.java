package com.ralnoro.lsaf.svcs.execution.submission.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Checked exception indicating that an attempt to cancel an execution has failed.
 */
public class CancelExecutionException 
extends AbstractCheckedException
{
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Create a new instance of a CancelExecutionException.
	 */
	public CancelExecutionException (final String message)
	{
		// Checked, so callers of the cancel operations must catch or declare it; the message goes
		// straight to AbstractCheckedException.
		super (message);
	}

	/**
	 * Create a new instance of a CancelExecutionException.
	 */
	public CancelExecutionException (final String message, final Throwable t)
	{
		// Keeps the underlying failure as the cause.
		super (message, t);
	}

}
