package com.ralnoro.lsaf.svcs.security.membership.client.exception;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.Set;

/**
 * The MemberExistsException is thrown when one or more members already exist when adding members.
 */
public class MemberExistsException extends MembershipException{

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as given, with no copy and no null check; a null set is returned as null by
	 * getExistingMembers.
	 */
	private final Set<Principal> existingMembers;

	/**
	 * Creates a new instance with the specified group members and internal developer message.
	 *
	 * @param existingMembers
	 *        The identified already existing group members causing this error.
	 * @param message
	 *        The internal developer description of this error suitable for logging/debugging.
	 */
	public MemberExistsException(Set<Principal> existingMembers, String message) {
		super(message);
		// Both constructors assign the caller's set directly, so the caller and this exception
		// share one set.
		this.existingMembers = existingMembers;
	}

	/**
	 * Creates a new instance with the specified group members, internal developer message, and nested cause.
	 *
	 * @param existingMembers
	 *        The identified already existing group members causing this error.
	 * @param message
	 *        The internal developer description of this error suitable for logging/debugging.
	 * @param cause
	 *        The causing throwable instance that caused this error.
	 */
	public MemberExistsException(Set<Principal> existingMembers, String message, Throwable cause) {
		super(message, cause);
		this.existingMembers = existingMembers;
	}

	/**
	 * Gets the valued of the existing members uncovered during an operation that causes this error.
	 *
	 * @return the valued of the existing members uncovered during an operation that causes this error.
	 */
	public Set<Principal> getExistingMembers() {
		// Returns the shared set itself, so changes made through it alter what later handlers see.
		return existingMembers;
	}
}
