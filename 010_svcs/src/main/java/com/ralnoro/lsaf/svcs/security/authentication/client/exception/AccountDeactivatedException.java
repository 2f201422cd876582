package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Account disabled
 */
public class AccountDeactivatedException extends AccountException {
	/**
	 * A catch of AccountException or AuthenticationException also handles this exception.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a <code>AccountDeactivatedException</code> with the specified message.
	 *
	 * @param msg the detail message
	 */
	public AccountDeactivatedException(String msg) {
		super(msg);
	}
	
}
