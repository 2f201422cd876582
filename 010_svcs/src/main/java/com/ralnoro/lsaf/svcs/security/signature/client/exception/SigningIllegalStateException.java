/*
 * Signing error subtype for an illegal state. It adds no state and forwards the message and
 * optional cause upward.
 */
package com.ralnoro.lsaf.svcs.security.signature.client.exception;

public class SigningIllegalStateException extends SigningException {
	private static final long serialVersionUID = 1L;
	
	public SigningIllegalStateException(String message) {
		super(message);
	}
	
	public SigningIllegalStateException(String message, Throwable cause) {
		super(message, cause);
	}
}
