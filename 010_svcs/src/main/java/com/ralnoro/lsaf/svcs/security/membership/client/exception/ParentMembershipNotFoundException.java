package com.ralnoro.lsaf.svcs.security.membership.client.exception;

import com.ralnoro.lsaf.svcs.security.membership.client.MembershipContext;

/**
 * The ParentMembershipNotFoundException is thrown when an membership cannot be created due to missing parent membership.
 */
public class ParentMembershipNotFoundException extends MembershipLifecycleException{

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as given, with no null check, so a null context is returned as null by getContext.
	 */
	private final MembershipContext context;

	/**
	 * Creates a new instance with the specified group membership context and internal developer message.
	 *
	 * @param context
	 *        The group membership context causing this error.
	 * @param message
	 *        The internal developer description of this error suitable for logging/debugging.
	 */
	public ParentMembershipNotFoundException(MembershipContext context, String message) {
		super(message);
		// Both constructors keep the caller's context reference, not a copy.
		this.context = context;
	}

	/**
	 * Creates a new instance with the specified group membership context, internal developer message, and nested cause.
	 *
	 * @param context
	 *        The group membership context causing this error.
	 * @param message
	 *        The internal developer description of this error suitable for logging/debugging.
	 * @param cause
	 *        The causing throwable instance that caused this error.
	 */
	public ParentMembershipNotFoundException(MembershipContext context, String message, Throwable cause) {
		super(message, cause);
		this.context = context;
	}

	/**
	 * Gets the valued of the group membership context associated with this error.
	 *
	 * @return the valued of the group membership context associated with this error.
	 */
	public MembershipContext getContext() {
		// Returns the same context object that was passed in, so changes to it are visible here.
		return context;
	}
}
