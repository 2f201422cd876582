package com.ralnoro.lsaf.svcs.security.membership.client.exception;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.Set;

/**
 * The InvalidMemberException is the base class for all invalid member exceptions.
 */
public abstract class InvalidMemberException extends MembershipException {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as given, with no copy and no null check, so a null set comes back as null and later
	 * changes to the caller's set show through.
	 */
	private final Set<Principal> invalidMembers;

	/**
	 * Creates a new instance with the specified group members and internal developer message.
	 *
	 * @param invalidMembers
	 *        The identified invalid group members causing this error.
	 * @param message
	 *        The internal developer description of this error suitable for logging/debugging.
	 */
	public InvalidMemberException(Set<Principal> invalidMembers, String message) {
		super(message);
		// This constructor and the one below keep the same reference rule for invalidMembers.
		this.invalidMembers = invalidMembers;
	}

	/**
	 * Creates a new instance with the specified group members, internal developer message, and nested cause.
	 *
	 * @param invalidMembers
	 *        The identified invalid group members causing this error.
	 * @param message
	 *        The internal developer description of this error suitable for logging/debugging.
	 * @param cause
	 *        The causing throwable instance that caused this error.
	 */
	public InvalidMemberException(Set<Principal> invalidMembers, String message, Throwable cause) {
		super(message, cause);
		this.invalidMembers = invalidMembers;
	}

	/**
	 * Gets the valued of the invalid members uncovered during an operation that causes this error.
	 *
	 * @return the valued of the invalid members uncovered during an operation that causes this error.
	 */
	public Set<Principal> getInvalidMembers() {
		// Returns the stored set itself, so changes made through it are seen by every later reader
		// of this exception.
		return invalidMembers;
	}
}
