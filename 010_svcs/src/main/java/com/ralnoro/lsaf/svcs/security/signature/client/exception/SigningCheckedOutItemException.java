/*
 * Signing error subtype for a checked-out item. It adds no state and forwards the message and
 * optional cause to its parent.
 */
package com.ralnoro.lsaf.svcs.security.signature.client.exception;

public class SigningCheckedOutItemException extends SigningException {
	private static final long serialVersionUID = 1L;
	
	public SigningCheckedOutItemException(String message) {
		super(message);
	}
	
	public SigningCheckedOutItemException(String message, Throwable cause) {
		super(message, cause);
	}
}
