package com.ralnoro.lsaf.svcs.security.group.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractIdentifiable;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.common.client.Revisionable;
import com.ralnoro.lsaf.svcs.core.type.client.TypeConstants;
import com.ralnoro.lsaf.svcs.security.acl.client.AclGroup;
import com.ralnoro.lsaf.svcs.security.acl.client.AclMembers;
import com.ralnoro.lsaf.svcs.security.acl.client.AclOwner;
import com.ralnoro.lsaf.svcs.security.acl.client.AclPrincipal;

/**
 * Describes a group without its members: the context it is defined in, its name, description and
 * revision. As a principal its id defaults to the identifier and its name to the group name.
 */
public class GroupDescriptor extends AbstractIdentifiable implements AclGroup, Revisionable {

    private static final long serialVersionUID = 1L;

    public static final String OBJECT_TYPE = TypeConstants.TYPE_GROUP;

    private ObjectIdentity context;
    private String name;
    private String description;
    private String principalId;
    private String principalName;
    private long revision;

    public GroupDescriptor() {
        super(OBJECT_TYPE);
    }

    public GroupDescriptor(String name) {
        this();
        this.name = name;
    }

    public GroupDescriptor(ObjectIdentity context, String name) {
        this(name);
        this.context = context;
    }

    public GroupDescriptor(ObjectIdentity context, String name, String description) {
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

    /**
     * The principal id that was set, else the group's identifier.
     */
    @Override
    public String getPrincipalId() {
        return principalId != null ? principalId : getIdentifier();
    }

    public void setPrincipalId(String principalId) {
        this.principalId = principalId;
    }

    /**
     * The principal name that was set, else the group's name.
     */
    @Override
    public String getPrincipalName() {
        return principalName != null ? principalName : name;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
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
        return getIdentifier() != null ? getIdentifier().hashCode() : (name == null ? 0 : name.hashCode());
    }

    /**
     * Any two group descriptors (or groups) are equal when their identifiers are equal; when both
     * have no identifier yet, context and name decide.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupDescriptor)) {
            return false;
        }
        GroupDescriptor other = (GroupDescriptor) obj;
        if (getIdentifier() != null || other.getIdentifier() != null) {
            return getIdentifier() != null && getIdentifier().equals(other.getIdentifier());
        }
        return (name == null ? other.name == null : name.equals(other.name))
                && (context == null ? other.context == null : context.equals(other.context));
    }

    @Override
    public int compareTo(AclPrincipal o) {
        // The owner and members entries sort before every named principal.
        if (o == null || o instanceof AclOwner || o instanceof AclMembers) {
            return 1;
        }
        String mine = getPrincipalName() == null ? "" : getPrincipalName();
        String theirs = o.getPrincipalName() == null ? "" : o.getPrincipalName();
        return mine.compareTo(theirs);
    }

    @Override
    public String toString() {
        return "GroupDescriptor [context=" + context + ", name=" + name + ", identifier=" + getIdentifier() + "]";
    }
}
