package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Abstract superclass for all exceptions related to the credentials (password) given.
 */
public abstract class CredentialsException extends AuthenticationException {
	private static final long serialVersionUID = 1L;

	public CredentialsException(String msg) {
		super(msg);
	}
}
