/*
 * Records a single assignment of a role to a context, holding the context identity, the role
 * descriptor, an inherited flag and an identifier. Equality and hashing depend only on the
 * descriptor and context pair, so two records that differ only in identifier or inherited flag are
 * treated as the same assignment.
 */
package com.ralnoro.hls.security.role;

import com.ralnoro.hls.common.ObjectIdentity;

import java.io.Serializable;

public class AssignedRole implements Serializable {
	private static final long serialVersionUID = 1L;

	private ObjectIdentity roleContext;
	private RoleDescriptor roleDescriptor;
	private boolean inherited = false;
	/**
	 * Final and set only by the constructor, unlike the context and descriptor, which have
	 * setters.
	 */
	private final String identifier;

	public AssignedRole(String identifier, ObjectIdentity roleContext,
			RoleDescriptor roleDescriptor, boolean inherited) {
		this.roleContext = roleContext;
		this.roleDescriptor = roleDescriptor;
		this.inherited = inherited;
		this.identifier = identifier;
	}

	public ObjectIdentity getRoleContext() {
		return roleContext;
	}

	public void setRoleContext(ObjectIdentity roleContext) {
		this.roleContext = roleContext;
	}

	public RoleDescriptor getRoleDescriptor() {
		return roleDescriptor;
	}

	public void setRoleDescriptor(RoleDescriptor roleDescriptor) {
		this.roleDescriptor = roleDescriptor;
	}

	public boolean isInherited() {
		return inherited;
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Combines the descriptor and then the context, counting a null as 0, in step with equals.
	 * Calling setRoleContext or setRoleDescriptor while the object sits in a hash-based collection
	 * changes this value, and the collection will then fail to find it.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((roleDescriptor == null) ? 0 : roleDescriptor.hashCode());
		result = prime * result + ((roleContext == null) ? 0 : roleContext.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Requires the exact same runtime class, so a subclass instance never equals an
		// AssignedRole, and it compares descriptor and context with null-safe checks.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		AssignedRole other = (AssignedRole) obj;
		if (roleDescriptor == null) {
			if (other.roleDescriptor != null) {
				return false;
			}
		} else if (!roleDescriptor.equals(other.roleDescriptor)) {
			return false;
		}
		if (roleContext == null) {
			if (other.roleContext != null) {
				return false;
			}
		} else if (!roleContext.equals(other.roleContext)) {
			return false;
		}
		return true;
	}

	/**
	 * Appends the fields straight after Object's class@hash text with no separator between them.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append("roleContext:" + roleContext);
		sb.append("roleDescriptor: " + roleDescriptor);
		return sb.toString();
	}
}
