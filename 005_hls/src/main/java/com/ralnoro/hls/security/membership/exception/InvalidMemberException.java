/*
 * MembershipException carrying the set of principals reported as invalid. The set is stored as
 * given, returned by getInvalidMembers, and may be null.
 */
package com.ralnoro.hls.security.membership.exception;

import com.ralnoro.hls.security.principal.Principal;

import java.util.Set;

public class InvalidMemberException extends MembershipException {

    private static final long serialVersionUID = 1L;

    private final Set<Principal> invalidMembers;

    public InvalidMemberException(Set<Principal> invalidMembers, String message) {
        super(message);
        this.invalidMembers = invalidMembers;
    }

    public Set<Principal> getInvalidMembers() {
        return invalidMembers;
    }

}
