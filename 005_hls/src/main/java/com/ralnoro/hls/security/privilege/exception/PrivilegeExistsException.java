package com.ralnoro.hls.security.privilege.exception;

import com.ralnoro.hls.security.privilege.Privilege;

import java.util.Set;

/**
 * Raised when privileges are already granted to a user; optionally carries those privileges.
 */
public class PrivilegeExistsException extends PrivilegeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Null when the message-only constructor is used.
	 */
	private Set<Privilege> existingPrivileges;

	public PrivilegeExistsException(String msg) {
		super(msg);
	}

	public PrivilegeExistsException(String msg, Set<Privilege> existingPrivileges) {
		super(msg);
		this.existingPrivileges = existingPrivileges;
	}

	public Set<Privilege> getExistingPrivileges() {
		return existingPrivileges;
	}
}
