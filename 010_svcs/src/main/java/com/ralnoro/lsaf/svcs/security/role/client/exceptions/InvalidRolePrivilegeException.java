/*
 * Abstract role exception carrying the set of privileges judged invalid, so callers can see which
 * privileges caused the failure. Subclasses pick the message and may chain a cause.
 */
package com.ralnoro.lsaf.svcs.security.role.client.exceptions;

import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;

import java.util.Set;

public abstract class InvalidRolePrivilegeException extends RoleException {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Kept as passed in; the getter returns the same set instance.
	 */
	private final Set<Privilege> invalidPrivileges;
	
	public InvalidRolePrivilegeException(Set<Privilege> invalidPrivileges, String message) {
		super(message);
		this.invalidPrivileges = invalidPrivileges;
	}
	
	public InvalidRolePrivilegeException(Set<Privilege> invalidPrivileges, String message, Throwable cause) {
		super(message, cause);
		this.invalidPrivileges = invalidPrivileges;
	}
	
	public Set<Privilege> getInvalidPrivileges() {
		return invalidPrivileges;
	}
}
