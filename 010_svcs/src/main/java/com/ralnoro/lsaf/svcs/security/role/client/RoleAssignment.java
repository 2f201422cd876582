/*
 * Links a context, a RoleDescriptor and the Principals that hold the role there, with a revision
 * number; nothing is checked, since the constructor and setters store the references they are
 * given and the getters hand back those same references.
 */
package com.ralnoro.lsaf.svcs.security.role.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractIdentifiable;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.common.client.Revisionable;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.HashSet;
import java.util.Set;

/**
 * A role made available in a context, with the principals that hold it there. The context may
 * differ from the role's own context when the role is inherited from a parent context.
 */
public class RoleAssignment extends AbstractIdentifiable implements Revisionable {
    private static final long serialVersionUID = 1L;

    private ObjectIdentity context;
    private RoleDescriptor roleDescriptor;
    /**
     * Empty by default, so a no-argument instance reports no members; the three-argument
     * constructor and setMembers replace it with the caller's set, which may be null.
     */
    private Set<Principal> members = new HashSet<Principal>();
    /**
     * Stays zero until setRevision is called.
     */
    private long revision;

    public RoleAssignment() {
        super();
    }

    /**
     * Runs the no-argument constructor first so both construction paths set up the superclass the
     * same way before the fields are filled.
     */
    public RoleAssignment(ObjectIdentity context, RoleDescriptor roleDescriptor, Set<Principal> members) {
        this();
        this.context = context;
        this.roleDescriptor = roleDescriptor;
        this.members = members;
    }

    public ObjectIdentity getContext() {
        return context;
    }

    public void setContext(ObjectIdentity context) {
        this.context = context;
    }

    public RoleDescriptor getRoleDescriptor() {
        return roleDescriptor;
    }

    public void setRoleDescriptor(RoleDescriptor roleDescriptor) {
        this.roleDescriptor = roleDescriptor;
    }

    public Set<Principal> getMembers() {
        return members;
    }

    public void setMembers(Set<Principal> members) {
        this.members = members;
    }

    @Override
    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    @Override
    public String toString() {
        return "RoleAssignment [context=" + context + ", roleDescriptor=" + roleDescriptor + ", members=" + members
                + ", identifier=" + getIdentifier() + "]";
    }
}
