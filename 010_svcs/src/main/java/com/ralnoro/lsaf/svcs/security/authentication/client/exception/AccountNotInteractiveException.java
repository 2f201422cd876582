package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Account can not login interactively
 */
public class AccountNotInteractiveException extends AccountException {
	/**
	 * A catch of AccountException or AuthenticationException also handles this exception.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a <code>AccountNotInteractiveException</code> with the specified message.
	 *
	 * @param msg the detail message
	 */
	public AccountNotInteractiveException(String msg) {
		super(msg);
	}
	
}
