package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Abstract superclass of failures reported by an external authentication provider.
 */
public abstract class ExternalAuthenticationException extends AuthenticationException {
	private static final long serialVersionUID = 1L;

	public ExternalAuthenticationException(String msg) {
		super(msg);
	}

	public ExternalAuthenticationException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
