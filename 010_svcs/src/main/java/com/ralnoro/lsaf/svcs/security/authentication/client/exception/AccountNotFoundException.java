package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Thrown if an authentication request is rejected because the account is not found. 
 */
public class AccountNotFoundException extends AccountException {
	/**
	 * Only a message is taken; there is no constructor that keeps a cause.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a <code>AccountNotFoundException</code> with the specified message.
	 *
	 * @param msg the detail message
	 */
	public AccountNotFoundException(String msg) {
		super(msg);
	}
	
}
