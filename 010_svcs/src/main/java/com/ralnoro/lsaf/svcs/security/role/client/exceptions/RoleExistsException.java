/*
 * Reports a role that already exists. It keeps the context and the name involved, so callers can
 * report the clash without parsing the message text.
 */
package com.ralnoro.lsaf.svcs.security.role.client.exceptions;

import com.ralnoro.lsaf.svcs.security.role.client.RoleContext;

/**
 * The <code>RoleExistsException</code> exception indicates a role already exists.
 */
public class RoleExistsException extends RoleException {
	private static final long serialVersionUID = 1L;
	
	private final RoleContext context;
	/**
	 * The role name exactly as the thrower gave it, paired with the context above.
	 */
	private final String name;
	
	public RoleExistsException(RoleContext context, String name, String message) {
		super(message);
		this.context = context;
		this.name = name;
	}
	
	public RoleExistsException(RoleContext context, String name, String message, Throwable cause) {
		super(message, cause);
		this.context = context;
		this.name = name;
	}
	
	public RoleContext getContext() {
		return context;
	}
	
	public String getName() {
		return name;
	}
}
