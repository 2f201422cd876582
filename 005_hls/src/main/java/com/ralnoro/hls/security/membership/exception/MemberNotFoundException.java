package com.ralnoro.hls.security.membership.exception;

import com.ralnoro.hls.security.principal.Principal;

import java.util.Set;

/**
 * Raised when principals to remove are not members; carries those principals as given.
 */
public class MemberNotFoundException extends MembershipException {

    private static final long serialVersionUID = 1L;

    private final Set<Principal> nonMembers;

    public MemberNotFoundException(Set<Principal> nonMembers, String message) {
        super(message);
        this.nonMembers = nonMembers;
    }

    public Set<Principal> getNonMembers() {
        return nonMembers;
    }

}
