package com.ralnoro.hls.security.role.exception;

/**
 * Raised when a role of the same name already exists in the context.
 */
public class RoleExistsException extends RoleException {

    private static final long serialVersionUID = 1L;

    public RoleExistsException(String message) {
        super(message);
    }
}
