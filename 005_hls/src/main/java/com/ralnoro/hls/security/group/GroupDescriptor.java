/*
 * Describes a group as an acl principal of object type sas:group. Its fields are set only by the
 * constructor and read through getters. Equality rests on the identifier passed to
 * AbstractIdentifiable, not on name, principal id or revision. Any GroupDescriptor, including a
 * subclass such as Group, compares equal to another that has the same identifier.
 */
package com.ralnoro.hls.security.group;

import com.ralnoro.hls.common.AbstractIdentifiable;
import com.ralnoro.hls.common.ObjectIdentity;
import com.ralnoro.hls.security.acl.AclPrincipal;

/**
 * Identifies a group: its name and description, and the context it is defined in.
 */
public class GroupDescriptor extends AbstractIdentifiable implements AclPrincipal {

    public static final String OBJECT_TYPE = "sas:group";

    private static final long serialVersionUID = 1L;

    /**
     * The organization, project or analysis the group belongs to.
     */
    private ObjectIdentity groupContext;
    private String name;
    private String principalId;
    private String principalName;
    private String description;
    /**
     * Kept but left out of equality, so two revisions of one group are equal.
     */
    private long revision;

    public GroupDescriptor(ObjectIdentity groupContext, String name, String identifier, String principalId,
                           String principalName, String description, long revision) {
        super(OBJECT_TYPE, identifier);
        this.groupContext = groupContext;
        this.name = name;
        this.principalId = principalId;
        this.principalName = principalName;
        this.description = description;
        this.revision = revision;
    }

    public ObjectIdentity getGroupContext() {
        return groupContext;
    }

    public String getName() {
        return name;
    }

    /**
     * The principal id and name are separate from the identifier used in equals, so they may
     * differ between equal groups.
     */
    @Override
    public String getPrincipalId() {
        return principalId;
    }

    @Override
    public String getPrincipalName() {
        return principalName;
    }

    public String getDescription() {
        return description;
    }

    public long getRevision() {
        return revision;
    }

    /**
     * Groups are equal when their identifiers are, so a Group equals its GroupDescriptor.
     */
    @Override
    public int hashCode() {
        return getIdentifier() == null ? 0 : getIdentifier().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof, rather than an exact class check, lets a Group and its GroupDescriptor
        // compare equal; a null obj also fails here.
        if (!(obj instanceof GroupDescriptor)) {
            return false;
        }
        String identifier = ((GroupDescriptor) obj).getIdentifier();
        // Two groups with null identifiers are equal, and both hash to 0.
        return getIdentifier() == null ? identifier == null : getIdentifier().equals(identifier);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[identifier=" + getIdentifier() + ", name=" + name + ", groupContext="
               + groupContext + "]";
    }
}
