/*
 * Role assignment exception that records which principals were rejected as members. Unlike the
 * abstract variant above, it has only a message constructor and cannot chain a cause.
 */
package com.ralnoro.lsaf.svcs.security.role.client.exceptions;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.Set;

public class InvalidRoleMemberException extends RoleAssignmentException {
	private static final long serialVersionUID = 1L;
	
	private final Set<Principal> invalidMembers;
	
	public InvalidRoleMemberException(Set<Principal> invalidMembers, String message) {
		super(message);
		this.invalidMembers = invalidMembers;
	}
	
	public Set<Principal> getInvalidMembers() {
		return invalidMembers;
	}
}
