package com.ralnoro.hls.security.role.exception;

/**
 * Raised when the role is already assigned to the context.
 */
public class RoleAssignmentExistsException extends RoleException {

    private static final long serialVersionUID = 1L;

    public RoleAssignmentExistsException(String message) {
        super(message);
    }
}
