/*
 * Abstract runtime base for membership lifecycle failures, such as MembershipExistsException and
 * ParentMembershipNotFoundException; both constructors pass the message and optional cause
 * straight to AbstractRuntimeException.
 */
package com.ralnoro.lsaf.svcs.security.membership.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * The base class for membership lifecycle exceptions
 */
public abstract class MembershipLifecycleException extends AbstractRuntimeException {

	private static final long serialVersionUID = 1L;

	public MembershipLifecycleException(String message) {
		super(message);
	}

	public MembershipLifecycleException(String message, Throwable cause) {
		super(message, cause);
	}

}
