package com.ralnoro.lsaf.svcs.security.membership.client;

import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.HashSet;
import java.util.Set;

/**
 * The members of one membership context, along with the context and revision that
 * MembershipDescriptor holds. Equality is MembershipDescriptor's (the context identifier).
 */
public class Membership extends MembershipDescriptor {
    private static final long serialVersionUID = 1L;

    private Set<Principal> members = new HashSet<Principal>();

    public Membership() {
        super();
    }

    public Membership(ObjectIdentity context) {
        super(context);
    }

    public Membership(ObjectIdentity context, Set<Principal> members) {
        super(context);
        this.members = members;
    }

    public Set<Principal> getMembers() {
        return members;
    }

    public void setMembers(Set<Principal> members) {
        this.members = members;
    }

    @Override
    public String toString() {
        return super.toString() + "members=" + members + "; ";
    }
}
