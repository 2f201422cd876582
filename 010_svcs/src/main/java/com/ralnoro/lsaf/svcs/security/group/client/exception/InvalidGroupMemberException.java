/*
 * Group exception holding the set of principals rejected as members, together with a message. The
 * set reference is stored as given, so later changes to that set show through getInvalidMembers.
 */
package com.ralnoro.lsaf.svcs.security.group.client.exception;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.Set;

public class InvalidGroupMemberException extends GroupException {

    private static final long serialVersionUID = 1L;
    private final Set<Principal> invalidMembers;

    public InvalidGroupMemberException(Set<Principal> invalidMembers, String defaultMessage) {
        super(defaultMessage);
        this.invalidMembers = invalidMembers;
    }

    public Set<Principal> getInvalidMembers() {
        return invalidMembers;
    }
}
