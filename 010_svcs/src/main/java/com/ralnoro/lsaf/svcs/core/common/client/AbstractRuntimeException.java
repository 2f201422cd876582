package com.ralnoro.lsaf.svcs.core.common.client;

/**
 * Base of the platform's unchecked exceptions. An optional localized message, when given, is what
 * getLocalizedMessage returns; otherwise the plain message is used.
 */
public abstract class AbstractRuntimeException extends RuntimeException
{
	private static final long	serialVersionUID	= 1L;

	private String				localizedMessage;

	public AbstractRuntimeException(String message)
	{
		super(message);
	}

	public AbstractRuntimeException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public AbstractRuntimeException(String message, String localizedMessage)
	{
		super(message);
		this.localizedMessage = localizedMessage;
	}

	public AbstractRuntimeException(String message, String localizedMessage, Throwable cause)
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
