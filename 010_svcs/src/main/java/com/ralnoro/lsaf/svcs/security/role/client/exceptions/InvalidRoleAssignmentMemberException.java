/*
 * Abstract role assignment exception that carries the set of principals found invalid, so a
 * handler can report which members were rejected. Subclasses supply the message and may chain a
 * cause.
 */
package com.ralnoro.lsaf.svcs.security.role.client.exceptions;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.Set;

public abstract class InvalidRoleAssignmentMemberException extends RoleAssignmentException {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the caller's set itself rather than a copy, so getInvalidMembers returns that same
	 * instance.
	 */
	private final Set<Principal> invalidMembers;
	
	public InvalidRoleAssignmentMemberException(Set<Principal> invalidMembers, String message) {
		super(message);
		this.invalidMembers = invalidMembers;
	}
	
	public InvalidRoleAssignmentMemberException(Set<Principal> invalidMembers, String message, Throwable cause) {
		super(message, cause);
		this.invalidMembers = invalidMembers;
	}
	
	public Set<Principal> getInvalidMembers() {
		return invalidMembers;
	}
}
