package com.ralnoro.hls.security.group.exception;

import com.ralnoro.hls.security.principal.Principal;

import java.util.Set;

/**
 * Raised when principals cannot be members of a group; the set is stored as given, not copied.
 */
public class InvalidGroupMemberException extends GroupException {

    private static final long serialVersionUID = 1L;

    private final Set<Principal> invalidMembers;

    public InvalidGroupMemberException(Set<Principal> invalidMembers, String message) {
        super(message);
        this.invalidMembers = invalidMembers;
    }

    public Set<Principal> getInvalidMembers() {
        return invalidMembers;
    }

}
