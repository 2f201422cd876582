/*
 * Pairs an AssignedRole and a revision, both fixed at construction, with a set of member
 * principals that can be changed. The set is created empty, handed out by reference, and can be
 * replaced with setMembers.
 */
package com.ralnoro.hls.security.role;

import com.ralnoro.hls.security.principal.Principal;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * A role assigned to a context, with the principals that hold the role there.
 */
public class RoleAssignment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Final and set only by the constructor, so the revision an assignment was built with cannot
     * change afterwards.
     */
    private final long revision;
    private final AssignedRole assignedRole;
    private Set<Principal> members = new HashSet<Principal>();

    public RoleAssignment(long revision, AssignedRole assignedRole) {
        this.revision = revision;
        this.assignedRole = assignedRole;
    }

    public long getRevision() {
        return revision;
    }

    public AssignedRole getAssignedRole() {
        return assignedRole;
    }

    /**
     * Returns the live set, so adding to it changes this assignment's members directly.
     */
    public Set<Principal> getMembers() {
        return members;
    }

    public void setMembers(Set<Principal> members) {
        this.members = members;
    }

    @Override
    public String toString() {
        // Leaves out the revision.
        return "RoleAssignment[assignedRole=" + assignedRole + ", members=" + members + "]";
    }
}
