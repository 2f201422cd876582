package com.ralnoro.hls.security.privilege.exception;

import com.ralnoro.hls.security.privilege.Privilege;

import java.util.Set;

/**
 * Raised when privileges are not granted to a user; optionally carries those privileges.
 */
public class PrivilegeNotFoundException extends PrivilegeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Null when the message-only constructor is used.
	 */
	private Set<Privilege> missingPrivileges;

	public PrivilegeNotFoundException(String msg) {
		super(msg);
	}

	public PrivilegeNotFoundException(String msg, Set<Privilege> missingPrivileges) {
		super(msg);
		this.missingPrivileges = missingPrivileges;
	}

	public Set<Privilege> getMissingPrivileges() {
		return missingPrivileges;
	}
}
