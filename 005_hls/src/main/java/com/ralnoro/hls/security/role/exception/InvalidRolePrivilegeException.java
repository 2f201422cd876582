/*
 * Role exception that carries, along with its message, the set of privileges found invalid for a
 * role.
 */
package com.ralnoro.hls.security.role.exception;

import com.ralnoro.hls.security.privilege.Privilege;

import java.util.Set;

public class InvalidRolePrivilegeException extends RoleException {

	private static final long serialVersionUID = 1L;

	private final Set<Privilege> invalidPrivileges;
	
	public InvalidRolePrivilegeException(Set<Privilege> invalidPrivileges, String message) {
	super(message);
		// Stored as passed in, without a null check.
		this.invalidPrivileges = invalidPrivileges;
	}

	public Set<Privilege> getInvalidPrivileges() {
		return invalidPrivileges;
	}
}
