/*
 * Checked exception for a submission that cannot be found. Its four constructors pass a message,
 * an optional localized message and an optional cause on to the shared checked-exception base.
 */
package com.ralnoro.lsaf.svcs.execution.submission.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class SubmissionNotFoundException
extends AbstractCheckedException
{
	private static final long serialVersionUID = 1L;
	

	public SubmissionNotFoundException(final String message,
			final Throwable cause)
	{
		super(message, cause);
	}

	/**
	 * The localized message is a separate string passed alongside the plain message.
	 */
	public SubmissionNotFoundException(final String message,
			final String localizedMessage, final Throwable cause)
	{
		super(message, localizedMessage, cause);
	}

	public SubmissionNotFoundException(final String message,
			final String localizedMessage)
	{
		super(message, localizedMessage);
	}

	public SubmissionNotFoundException(final String message)
	{
		super(message);
	}
	
}
