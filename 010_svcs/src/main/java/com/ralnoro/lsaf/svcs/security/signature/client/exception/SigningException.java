package com.ralnoro.lsaf.svcs.security.signature.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * Abstract base of signing failures. Unchecked, because SignatureService.sign declares only
 * authentication, not-found and I/O failures.
 */
public abstract class SigningException extends AbstractRuntimeException {
	private static final long serialVersionUID = 1L;

	public SigningException(String message) {
		super(message);
	}

	public SigningException(String message, Throwable cause) {
		super(message, cause);
	}
}
