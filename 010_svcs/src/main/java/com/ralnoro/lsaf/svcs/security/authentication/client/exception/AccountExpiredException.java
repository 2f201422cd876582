package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Thrown if an authentication request is rejected because the account has expired. Makes no
 * assertion as to whether or not the credentials were valid.
 */
public class AccountExpiredException extends AccountException {
	/**
	 * Kept at 1L; change it only when old serialized instances must no longer be read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a <code>AccountExpiredException</code> with the specified message.
	 *
	 * @param msg the detail message
	 */
	public AccountExpiredException(String msg) {
		super(msg);
	}
	
}
