package com.ralnoro.lsaf.svcs.core.common.client;

/**
 * Adds only constructors; message and cause are handled by AbstractRuntimeException.
 */
public class RemoteServerConnectionException extends AbstractRuntimeException
{

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long	serialVersionUID	= -7799231560517660046L;
	

	/**
	 * Constructs a new runtime exception with the specified detail message.
	 * 
	 * @param message
	 *            the detail message. The detail message is saved for later retrieval by the {@link #getMessage()}
	 *            method.
	 */
	public RemoteServerConnectionException(String message)
	{
		super(message);
	}

	/**
	 * Constructs a new runtime exception with the specified detail message and cause.
	 * 
	 * @param message
	 *            the detail message (which is saved for later retrieval by the {@link #getMessage()} method).
	 * @param cause
	 *            the cause (which is saved for later retrieval by the {@link #getCause()} method).
	 */
	public RemoteServerConnectionException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
