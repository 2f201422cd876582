package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Abstract superclass for all exceptions related to an Account. 
 */
public abstract class AccountException extends AuthenticationException {
	/**
	 * Abstract, so only subclasses such as AccountLockedException are thrown; each is an
	 * AuthenticationException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs an <code>AccountException</code> with the specified message.
	 *
	 * @param msg the detail message
	 */
	public AccountException(String msg) {
		super(msg);
	}
	
}
