package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;

/**
 * Exception thrown when a specific user rights on an object is required to execute the requested operation, but the current user does not have such a privilege.
 */
public class PrivilegeRequiredAccessDeniedException extends AccessDeniedException {

    private static final long serialVersionUID = 1L;

    /**
     * May be null. AnyPrivilegeRequiredAccessDeniedException passes null here and keeps its
     * required privileges in its own list, so check for null before use.
     */
    private final Privilege privilegeRequired;

    public PrivilegeRequiredAccessDeniedException(Privilege privilegeRequired, String message) {
        super(message);
        this.privilegeRequired = privilegeRequired;
    }

    public PrivilegeRequiredAccessDeniedException(Privilege privilegeRequired, String message, Throwable cause) {
        super(message, cause);
        this.privilegeRequired = privilegeRequired;
    }

    public Privilege getPrivilegeRequired() {
        return privilegeRequired;
    }

}
