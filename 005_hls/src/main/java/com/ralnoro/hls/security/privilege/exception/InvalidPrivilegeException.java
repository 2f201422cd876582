package com.ralnoro.hls.security.privilege.exception;

import com.ralnoro.hls.security.privilege.Privilege;

import java.util.Set;

public class InvalidPrivilegeException extends PrivilegeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Null when the message-only constructor is used, so getInvalidPrivileges can return null.
	 */
	private Set<Privilege> invalidPrivileges;

	public InvalidPrivilegeException(String msg) {
		super(msg);
	}

	public InvalidPrivilegeException(String msg, Set<Privilege> invalidPrivileges) {
		super(msg);
		// Stored by reference, not copied.
		this.invalidPrivileges = invalidPrivileges;
	}

	/**
	 * Returns the collection of privileges that are invalid or could not be
	 * found.
	 */
	public Set<Privilege> getInvalidPrivileges() {
		return invalidPrivileges;
	}
}
