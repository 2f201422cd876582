package com.ralnoro.lsaf.svcs.security.membership.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Abstract base of the checked membership exceptions (member exists, member not found, invalid
 * member).
 */
public abstract class MembershipException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public MembershipException(String message) {
		super(message);
	}

	public MembershipException(String message, Throwable cause) {
		super(message, cause);
	}
}
