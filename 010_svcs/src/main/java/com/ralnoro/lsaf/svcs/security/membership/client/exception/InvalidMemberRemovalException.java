package com.ralnoro.lsaf.svcs.security.membership.client.exception;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.Set;

/**
 * The InvalidMemberRemovalException is thrown when one or more of the specified members in a membership removal operation is invalid.
 */
public class InvalidMemberRemovalException extends InvalidMemberException{

	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new instance with the specified group members and internal developer message.
	 *
	 * @param invalidMembers
	 *        The identified invalid group members causing this error.
	 * @param message
	 *        The internal developer description of this error suitable for logging/debugging.
	 */
	public InvalidMemberRemovalException(Set<Principal> invalidMembers, String message) {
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
	public InvalidMemberRemovalException(Set<Principal> invalidMembers, String message, Throwable cause) {
		super(invalidMembers, message, cause);
	}

}
