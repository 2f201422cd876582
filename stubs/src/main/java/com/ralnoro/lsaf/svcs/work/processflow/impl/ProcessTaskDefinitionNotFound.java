package com.ralnoro.lsaf.svcs.work.processflow.impl;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Stand-in for the platform's ProcessTaskDefinitionNotFound: thrown when a process flow's
 * definition has no task with the id that a task setup names.
 */
public class ProcessTaskDefinitionNotFound extends AbstractCheckedException
{
	private static final long	serialVersionUID	= 1L;

	public ProcessTaskDefinitionNotFound(String message)
	{
		super(message);
	}

	public ProcessTaskDefinitionNotFound(String message, Throwable cause)
	{
		super(message, cause);
	}
}
