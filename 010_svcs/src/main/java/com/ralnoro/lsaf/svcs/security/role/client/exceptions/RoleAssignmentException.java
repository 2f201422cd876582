package com.ralnoro.lsaf.svcs.security.role.client.exceptions;

/**
 * Abstract base of the exceptions about role assignments (exists, not found, invalid assignment
 * or member).
 */
public abstract class RoleAssignmentException extends RoleException {
	private static final long serialVersionUID = 1L;

	public RoleAssignmentException(String message) {
		super(message);
	}

	public RoleAssignmentException(String message, Throwable cause) {
		super(message, cause);
	}
}
