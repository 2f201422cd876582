package com.ralnoro.lsaf.svcs.security.membership.client.exception;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.Set;

/**
 * The InvalidMemberAdditionException is thrown when one or more of the specified members in a membership addition operation is invalid.
 */
public class InvalidMemberAdditionException extends InvalidMemberException{

	/**
	 * serialVersionUID is pinned at 1, so a serialized form stays readable only while the fields
	 * of this class and its parents stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new instance with the specified group members and internal developer message.
	 *
	 * @param invalidMembers
	 *        The identified invalid group members causing this error.
	 * @param message
	 *        The internal developer description of this error suitable for logging/debugging.
	 */
	public InvalidMemberAdditionException(Set<Principal> invalidMembers, String message) {
		// The set is passed through unchanged; InvalidMemberException keeps this exact reference.
		super(invalidMembers, message);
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
	public InvalidMemberAdditionException(Set<Principal> invalidMembers, String message, Throwable cause) {
		super(invalidMembers, message, cause);
	}

}
