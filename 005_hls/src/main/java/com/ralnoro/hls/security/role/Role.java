package com.ralnoro.hls.security.role;

import com.ralnoro.hls.common.Identifiable;
import com.ralnoro.hls.common.ObjectIdentity;
import com.ralnoro.hls.security.privilege.Privilege;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Models a role that exists in the context of another object such as a content
 * item, folder, etc. A role only exists in the scope of another object
 * identity and carries a set of privileges.
 */
public class Role extends RoleDescriptor {
	private static final long serialVersionUID = 1L;

	/**
	 * The privileges associated with this role.
	 */
	private Set<Privilege> privileges = new HashSet<Privilege>();

	public Role(ObjectIdentity roleContext, String name, String identifier,
			String description, Set<Privilege> privileges) {
		super(roleContext, name, identifier, description);
		// Keeps the caller's set itself, replacing the empty default. A null argument leaves
		// privileges null.
		this.privileges = privileges;
	}

	public Role(ObjectIdentity roleContext, String name, String identifier,
			String description, Set<Privilege> privileges, long revision) {
		super(roleContext, name, identifier, description, revision);
		this.privileges = privileges;
	}

	public Role(Identifiable roleContext, String name, String identifier,
			String description, Set<Privilege> privileges) {
		// The context is rebuilt as an ObjectIdentity from its type and identifier. A null
		// roleContext throws NullPointerException.
		this(new ObjectIdentity(roleContext.getObjectType(), roleContext
				.getIdentifier()), name, identifier, description, privileges);
	}

	/**
	 * Returns the set of privileges assigned to this role.
	 */
	public Set<Privilege> getPrivileges() {
		return privileges;
	}

	/**
	 * Sets the privileges for the role
	 */
	public void setPrivileges(Set<Privilege> privileges) {
		this.privileges = privileges;
	}

	/**
	 * Only superclass fields decide equality and hash, and privileges are ignored. Roles with
	 * different privilege sets can therefore compare equal.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * Returns a role descriptor representation without the privilege
	 * information.
	 */
	public RoleDescriptor toDescriptor() {
		// The constructor takes no revision or object type, so those are copied with setters
		// afterwards.
		RoleDescriptor rd = new RoleDescriptor(getRoleContext(), getName(),
				getIdentifier(), getDescription());
		rd.setRevision(getRevision());
		rd.setName(getName());
		rd.setObjectType(getObjectType());
		rd.setRoleContext(getRoleContext());
		return rd;
	}

	/**
	 * Converts an in memory list of roles to a list of role descriptors.
	 */
	public static List<RoleDescriptor> toDescriptors(List<Role> roles) {
		// Keeps the input order, with one descriptor per role. A null list throws
		// NullPointerException.
		List<RoleDescriptor> rds = new ArrayList<RoleDescriptor>(roles.size());
		for (Role r : roles) {
			rds.add(r.toDescriptor());
		}
		return rds;
	}
}
