/*
 * Signals that an operation cannot complete because of a role assignment. It keeps the role
 * context and role descriptor involved, so a handler can tell which assignment blocked the
 * operation without parsing the message.
 */
package com.ralnoro.lsaf.svcs.security.role.client.exceptions;

import com.ralnoro.lsaf.svcs.security.role.client.RoleContext;
import com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor;

/**
 * The <code>RoleAssignmentExistsException</code> exception indicates that an operation cannot
 * complete due to a role assignment.
 */
public class RoleAssignmentExistsException extends RoleAssignmentException {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Neither constructor checks its arguments, so this and the descriptor are null whenever the
	 * thrower passed null.
	 */
	private final RoleContext context;
	private final RoleDescriptor roleDescriptor;
	
	public RoleAssignmentExistsException(RoleContext context, RoleDescriptor roleDescriptor, String message) {
		super(message);
		this.context = context;
		this.roleDescriptor = roleDescriptor;
	}
	
	public RoleAssignmentExistsException(RoleContext context, RoleDescriptor roleDescriptor, String message, Throwable cause) {
		super(message, cause);
		this.context = context;
		this.roleDescriptor = roleDescriptor;
	}
	
	public RoleContext getContext() {
		return context;
	}
	
	public RoleDescriptor getRoleDescriptor() {
		return roleDescriptor;
	}
}
