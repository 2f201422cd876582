package com.ralnoro.lsaf.svcs.security.role.client.exceptions;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * The <code>RoleContextNotFoundException</code> exception indicates a source of a <code>Role</code>
 * could not be resolved.
 */
public class RoleContextNotFoundException extends AbstractRuntimeException {
	/**
	 * Extends AbstractRuntimeException directly, unlike the other role exceptions. It carries only
	 * a message, not the context that could not be resolved.
	 */
	private static final long serialVersionUID = 1L;
	
	public RoleContextNotFoundException(String message) {
		super(message);
	}
	
	public RoleContextNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
