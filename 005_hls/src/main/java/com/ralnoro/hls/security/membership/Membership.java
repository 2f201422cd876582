package com.ralnoro.hls.security.membership;

import com.ralnoro.hls.security.principal.Principal;

import java.util.HashSet;
import java.util.Set;

/**
 * The members of a context such as an organization, project or analysis.
 */
public class Membership extends MembershipDescriptor {

    private static final long serialVersionUID = 1L;

    private Set<Principal> members = new HashSet<Principal>();

    public Membership() {
        super();
    }

    public Set<Principal> getMembers() {
        return members;
    }

    public void setMembers(Set<Principal> members) {
        this.members = members;
    }
}
