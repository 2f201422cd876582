package com.ralnoro.lsaf.svcs.security.role.client.exceptions;

/**
 * Thrown when a role cannot be assigned to the given context. A sibling of InvalidRoleMemberException,
 * so catching one does not catch the other.
 */
public class InvalidRoleAssignmentException extends RoleAssignmentException {
	private static final long serialVersionUID = 1L;

	public InvalidRoleAssignmentException(String message) {
		super(message);
	}

	public InvalidRoleAssignmentException(String message, Throwable cause) {
		super(message, cause);
	}
}
