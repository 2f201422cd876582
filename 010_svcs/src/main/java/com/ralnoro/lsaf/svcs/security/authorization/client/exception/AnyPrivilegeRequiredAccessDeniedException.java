package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;

import java.util.List;

/**
 * Exception thrown when any user rights on an object are required to execute the requested operation, but the current user does not have any of such privileges.
 */
public class AnyPrivilegeRequiredAccessDeniedException extends PrivilegeRequiredAccessDeniedException {

    private static final long serialVersionUID = 1L;

    private final List<Privilege> privilegesRequired;

    public AnyPrivilegeRequiredAccessDeniedException(List<Privilege> privilegesRequired, String message) {
        // No single privilege applies here, so getPrivilegeRequired returns null. Callers must
        // read getPrivilegesRequired instead. The list is stored as passed in.
        super(null, message);
        this.privilegesRequired = privilegesRequired;
    }

    public AnyPrivilegeRequiredAccessDeniedException(List<Privilege> privilegesRequired, String message, Throwable cause) {
        super(null, message, cause);
        this.privilegesRequired = privilegesRequired;
    }

    public List<Privilege> getPrivilegesRequired() {
        return privilegesRequired;
    }

}
