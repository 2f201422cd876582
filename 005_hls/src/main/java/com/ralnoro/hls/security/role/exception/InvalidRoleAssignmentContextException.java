package com.ralnoro.hls.security.role.exception;

/**
 * Raised when a role cannot be assigned to the specified context.
 */
public class InvalidRoleAssignmentContextException extends RoleException {

    private static final long serialVersionUID = 1L;

    public InvalidRoleAssignmentContextException(String message) {
        super(message);
    }
}
