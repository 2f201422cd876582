/*
 * Describes a role by name, description, the ObjectIdentity of its context and a revision, on an
 * AbstractIdentifiable of object type sas:role. Equality and hashing use only the identifier, so
 * descriptors for the same role compare equal even when their name, context or revision differ.
 * The revision starts at -1 unless it is given to the five-argument constructor or set later.
 */
package com.ralnoro.hls.security.role;

import com.ralnoro.hls.common.AbstractIdentifiable;
import com.ralnoro.hls.common.ObjectIdentity;

/**
 * Identifies a role: its name and description, and the context it is defined in.
 */
public class RoleDescriptor extends AbstractIdentifiable {

    /**
     * Passed to the superclass by both constructors as the object type.
     */
    public static final String OBJECT_TYPE = "sas:role";

    private static final long serialVersionUID = 1L;

    /**
     * The organization, project or analysis the role is defined in.
     */
    private ObjectIdentity roleContext;
    /**
     * Can be changed through setName, but has no effect on equality.
     */
    private String name;
    /**
     * Has no setter, so it can be set only through a constructor.
     */
    private String description;
    /**
     * -1 until set.
     */
    private long revision = -1L;

    public RoleDescriptor(ObjectIdentity roleContext, String name, String identifier, String description) {
        super(OBJECT_TYPE, identifier);
        this.roleContext = roleContext;
        this.name = name;
        this.description = description;
    }

    /**
     * Calls the four-argument constructor first, then replaces the default -1 with the given
     * revision.
     */
    public RoleDescriptor(ObjectIdentity roleContext, String name, String identifier, String description,
                          long revision) {
        this(roleContext, name, identifier, description);
        this.revision = revision;
    }

    public ObjectIdentity getRoleContext() {
        return roleContext;
    }

    public void setRoleContext(ObjectIdentity roleContext) {
        this.roleContext = roleContext;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public long getRevision() {
        return revision;
    }

    /**
     * Accepts any value, including -1, with no check.
     */
    public void setRevision(long revision) {
        this.revision = revision;
    }

    /**
     * Roles are equal when their identifiers are, so a Role equals its RoleDescriptor.
     */
    @Override
    public int hashCode() {
        // Hashes the identifier alone, with 0 for null, to match equals.
        return getIdentifier() == null ? 0 : getIdentifier().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof, so subclasses compare equal to a RoleDescriptor with the same
        // identifier. Roles with the same identifier in two different contexts are therefore
        // equal.
        if (!(obj instanceof RoleDescriptor)) {
            return false;
        }
        String identifier = ((RoleDescriptor) obj).getIdentifier();
        return getIdentifier() == null ? identifier == null : getIdentifier().equals(identifier);
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so a subclass prints under its own name; description and
        // revision are left out.
        return getClass().getSimpleName() + "[identifier=" + getIdentifier() + ", name=" + name + ", roleContext="
               + roleContext + "]";
    }
}
