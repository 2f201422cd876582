package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Thrown if an authentication request fails for an unknown reason.
 */
public class UnknownAuthenticationException extends AuthenticationException {
	/**
	 * Extends AuthenticationException directly, outside the Account and Credentials branches, for
	 * failures with no more specific type.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a <code>UnknownAuthenticationException</code> with the specified message.
	 *
	 * @param msg the detail message
	 */
	public UnknownAuthenticationException(String msg) {
		super(msg);
	}
	
}
