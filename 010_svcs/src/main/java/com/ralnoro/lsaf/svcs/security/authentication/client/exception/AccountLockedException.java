package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Thrown if an authentication request is rejected because the account is locked. Makes no
 * assertion as to whether or not the credentials were valid.
 */
public class AccountLockedException extends AccountException {
	/**
	 * Rejected for the lock alone; catching it says nothing about whether the password matched.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a <code>AccountLockedException</code> with the specified message.
	 *
	 * @param msg the detail message
	 */
	public AccountLockedException(String msg) {
		super(msg);
	}
	
}
