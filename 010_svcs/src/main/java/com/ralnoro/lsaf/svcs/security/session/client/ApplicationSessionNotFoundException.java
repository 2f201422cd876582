/*
 * Session error for a session that could not be found. Both constructors only forward the message
 * and the optional cause.
 */
package com.ralnoro.lsaf.svcs.security.session.client;

public class ApplicationSessionNotFoundException extends ApplicationSessionException {
	private static final long serialVersionUID = 1L;
	
	public ApplicationSessionNotFoundException(String message) {
		super(message);
	}
	
	public ApplicationSessionNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
