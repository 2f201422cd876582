package com.ralnoro.lsaf.svcs.security.role.client.exceptions;

/**
 * Thrown when the role asked for does not exist.
 */
public class RoleNotFoundException extends RoleException {
	private static final long serialVersionUID = 1L;

	public RoleNotFoundException(String message) {
		super(message);
	}

	public RoleNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
