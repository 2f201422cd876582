/*
 * Role exception that carries, along with its message, the set of principals found invalid as role
 * members.
 */
package com.ralnoro.hls.security.role.exception;

import com.ralnoro.hls.security.principal.Principal;

import java.util.Set;

public class InvalidRoleMemberException extends RoleException {

	private static final long serialVersionUID = 1L;
	
	private final Set<Principal> invalidMembers;

	public InvalidRoleMemberException(Set<Principal> invalidMembers, String message) {
		super(message);
		// Stored as passed in; null is accepted.
		this.invalidMembers = invalidMembers;
	}

	public Set<Principal> getInvalidMembers() {
		return invalidMembers;
	}
}
