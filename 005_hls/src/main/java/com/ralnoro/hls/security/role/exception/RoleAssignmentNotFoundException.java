package com.ralnoro.hls.security.role.exception;

/**
 * Raised when no assignment exists for the specified role and context.
 */
public class RoleAssignmentNotFoundException extends RoleException {

    private static final long serialVersionUID = 1L;

    public RoleAssignmentNotFoundException(String message) {
        super(message);
    }
}
