package com.ralnoro.lsaf.svcs.security.membership.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * Thrown when a membership context cannot be found. It extends AbstractRuntimeException directly
 * rather than MembershipLifecycleException, so a catch of that type does not see it, and it
 * carries only a message.
 */
public class MembershipContextNotFoundException extends AbstractRuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new instance with the specified internal developer message.
	 *
	 * @param message
	 *        The internal developer description of this error suitable for logging/debugging.
	 */
	public MembershipContextNotFoundException(String message) {
		super(message);
	}

	/**
	 * Creates a new instance with the specified internal developer message and nested cause.
	 *
	 * @param message
	 *        The internal developer description of this error suitable for logging/debugging.
	 * @param cause
	 *        The causing throwable instance that caused this error.
	 */
	public MembershipContextNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

}
