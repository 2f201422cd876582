/*
 * Signing error subtype for failed validation. It adds no state and forwards the message and cause
 * upward.
 */
package com.ralnoro.lsaf.svcs.security.signature.client.exception;

public class SigningValidationException extends SigningException {
	private static final long serialVersionUID = 1L;
	
	public SigningValidationException(String message) {
		super(message);
	}
	
	public SigningValidationException(String message, Throwable cause) {
		super(message, cause);
	}
}
