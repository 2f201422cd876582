/*
 * Adds a mutable member set to a group's descriptor. The set is stored as given and may hold users
 * and groups alike, while equality still comes only from the identifier compared in
 * GroupDescriptor.
 */
package com.ralnoro.hls.security.group;

import com.ralnoro.hls.common.ObjectIdentity;
import com.ralnoro.hls.security.principal.Principal;

import java.util.Set;

/**
 * A group with its members, users or other groups.
 */
public class Group extends GroupDescriptor {

    private static final long serialVersionUID = 1L;

    private Set<Principal> members;

    public Group(ObjectIdentity groupContext, String name, String identifier, String principalId,
                 String principalName, String description, Set<Principal> members, long revision) {
        super(groupContext, name, identifier, principalId, principalName, description, revision);
        this.members = members;
    }

    public Set<Principal> getMembers() {
        return members;
    }

    /**
     * Replaces the set without copying it.
     */
    public void setMembers(Set<Principal> members) {
        this.members = members;
    }
}
