package com.ralnoro.lsaf.svcs.core.common.client;

/**
 * Base of the platform's checked exceptions. An optional localized message, when given, is what
 * getLocalizedMessage returns; otherwise the plain message is used.
 */
public abstract class AbstractCheckedException extends Exception
{
	private static final long	serialVersionUID	= 1L;

	private String				localizedMessage;

	public AbstractCheckedException(String message)
	{
		super(message);
	}

	public AbstractCheckedException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public AbstractCheckedException(String message, String localizedMessage)
	{
		super(message);
		this.localizedMessage = localizedMessage;
	}

	public AbstractCheckedException(String message, String localizedMessage, Throwable cause)
	{
		super(message, cause);
		this.localizedMessage = localizedMessage;
	}

	@Override
	public String getLocalizedMessage()
	{
		return localizedMessage != null ? localizedMessage : getMessage();
	}
}
