package com.ralnoro.lsaf.svcs.security.membership.client.exception;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.Set;

/**
 * The MemberNotFoundException is thrown when one or more members are not found when removing members.
 */
public class MemberNotFoundException extends MembershipException {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as given, with no copy and no null check; a null set is returned as null by
	 * getNonMembers.
	 */
	private final Set<Principal> nonMembers;

	/**
	 * Creates a new instance with the specified group members and internal developer message.
	 *
	 * @param nonMembers
	 *        The identified non-members causing this error.
	 * @param message
	 *        The internal developer description of this error suitable for logging/debugging.
	 */
	public MemberNotFoundException(Set<Principal> nonMembers, String message) {
		super(message);
		// Both constructors assign the caller's set directly, so the caller and this exception
		// share one set.
		this.nonMembers = nonMembers;
	}

	/**
	 * Creates a new instance with the specified group members, internal developer message, and nested cause.
	 *
	 * @param nonMembers
	 *        The identified non-members causing this error.
	 * @param message
	 *        The internal developer description of this error suitable for logging/debugging.
	 * @param cause
	 *        The causing throwable instance that caused this error.
	 */
	public MemberNotFoundException(Set<Principal> nonMembers, String message, Throwable cause) {
		super(message, cause);
		this.nonMembers = nonMembers;
	}

	/**
	 * Gets the valued of the non-members uncovered during an operation that causes this error.
	 *
	 * @return the valued of the non-members uncovered during an operation that causes this error.
	 */
	public Set<Principal> getNonMembers() {
		// Returns the shared set itself, so changes made through it alter what later handlers see.
		return nonMembers;
	}
}
