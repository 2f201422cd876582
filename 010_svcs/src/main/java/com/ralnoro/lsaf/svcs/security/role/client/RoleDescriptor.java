/*
 * Mutable role value whose constructors chain upward from the no-argument one, which passes
 * OBJECT_TYPE to AbstractIdentifiable, each step adding one field. Equality and hashing go by the
 * identifier once one exists and otherwise by content, so a descriptor built before it is stored
 * can still be compared.
 */
package com.ralnoro.lsaf.svcs.security.role.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractIdentifiable;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.common.client.Revisionable;
import com.ralnoro.lsaf.svcs.core.type.client.TypeConstants;

/**
 * Describes a role without its privileges: the context it is defined in, its name, description and
 * revision.
 */
public class RoleDescriptor extends AbstractIdentifiable implements Revisionable {
    private static final long serialVersionUID = 1L;

    public static final String OBJECT_TYPE = TypeConstants.TYPE_ROLE;

    private ObjectIdentity context;
    private String name;
    private String description;
    private long revision;

    public RoleDescriptor() {
        super(OBJECT_TYPE);
    }

    public RoleDescriptor(String name) {
        this();
        this.name = name;
    }

    public RoleDescriptor(ObjectIdentity context, String name) {
        this(name);
        this.context = context;
    }

    public RoleDescriptor(ObjectIdentity context, String name, String description) {
        this(context, name);
        this.description = description;
    }

    public ObjectIdentity getContext() {
        return context;
    }

    public void setContext(ObjectIdentity context) {
        this.context = context;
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

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    @Override
    public int hashCode() {
        // Hashes the identifier when set, else only the name; leaving out the context still agrees
        // with equals, since equal unidentified descriptors share a name. Two unidentified
        // 'Reviewer' roles in different contexts hash alike yet are unequal. Renaming an
        // unidentified descriptor held in a hash set leaves it under its old hash.
        return getIdentifier() != null ? getIdentifier().hashCode() : (name == null ? 0 : name.hashCode());
    }

    /**
     * Any two role descriptors (or roles) are equal when their identifiers are equal; when both
     * have no identifier yet, context and name decide.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoleDescriptor)) {
            return false;
        }
        RoleDescriptor other = (RoleDescriptor) obj;
        // Once either side has an identifier only identifiers count: one with identifier 'r1'
        // never equals one without, even when name and context match.
        if (getIdentifier() != null || other.getIdentifier() != null) {
            return getIdentifier() != null && getIdentifier().equals(other.getIdentifier());
        }
        // Both unidentified: name and context must each match, with two nulls counting as equal.
        return (name == null ? other.name == null : name.equals(other.name))
                && (context == null ? other.context == null : context.equals(other.context));
    }

    @Override
    public String toString() {
        return "RoleDescriptor [context=" + context + ", name=" + name + ", description=" + description
                + ", identifier=" + getIdentifier() + ", revision=" + revision + "]";
    }
}
