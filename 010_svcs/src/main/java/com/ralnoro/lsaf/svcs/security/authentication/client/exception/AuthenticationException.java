package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Abstract superclass of all authentication failures; a subclass tells the reason (account,
 * credentials, external authentication or unknown).
 */
public abstract class AuthenticationException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public AuthenticationException(String msg) {
		super(msg);
	}

	public AuthenticationException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
