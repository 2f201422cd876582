// Part of the stand-in for the platform's role definition service: the concrete "invalid role
// privilege" that it throws (the platform's InvalidRolePrivilegeException is abstract).
package com.ralnoro.lsaf.svcs.security.role.server;

import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.InvalidRolePrivilegeException;

import java.util.Set;

/**
 * Privileges of a role that are not available in the role's context.
 */
public class UnavailableRolePrivilegeException extends InvalidRolePrivilegeException {

	private static final long serialVersionUID = 1L;

	public UnavailableRolePrivilegeException(Set<Privilege> invalidPrivileges, String message) {
		super(invalidPrivileges, message);
	}
}
