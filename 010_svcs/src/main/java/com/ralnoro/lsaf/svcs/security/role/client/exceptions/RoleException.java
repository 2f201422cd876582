package com.ralnoro.lsaf.svcs.security.role.client.exceptions;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Abstract base of the checked role definition and role assignment exceptions.
 */
public abstract class RoleException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public RoleException(String message) {
		super(message);
	}

	public RoleException(String message, Throwable cause) {
		super(message, cause);
	}
}
