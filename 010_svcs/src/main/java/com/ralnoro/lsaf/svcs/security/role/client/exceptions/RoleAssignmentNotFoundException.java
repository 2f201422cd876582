package com.ralnoro.lsaf.svcs.security.role.client.exceptions;

/**
 * Thrown when no assignment exists for the given role and context, or identifier.
 */
public class RoleAssignmentNotFoundException extends RoleAssignmentException {
	private static final long serialVersionUID = 1L;

	public RoleAssignmentNotFoundException(String message) {
		super(message);
	}

	public RoleAssignmentNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
