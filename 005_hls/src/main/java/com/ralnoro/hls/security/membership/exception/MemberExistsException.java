package com.ralnoro.hls.security.membership.exception;

import com.ralnoro.hls.security.principal.Principal;

import java.util.Set;

/**
 * Raised when principals to add are already members; carries those principals as given.
 */
public class MemberExistsException extends MembershipException {

    private static final long serialVersionUID = 1L;

    private final Set<Principal> existingMembers;

    public MemberExistsException(Set<Principal> existingMembers, String message) {
        super(message);
        this.existingMembers = existingMembers;
    }

    public Set<Principal> getExistingMembers() {
        return existingMembers;
    }

}
