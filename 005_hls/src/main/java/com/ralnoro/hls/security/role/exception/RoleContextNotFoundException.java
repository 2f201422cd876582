package com.ralnoro.hls.security.role.exception;

/**
 * Raised when the context of a role does not exist.
 */
public class RoleContextNotFoundException extends RoleException {

    private static final long serialVersionUID = 1L;

    public RoleContextNotFoundException(String message) {
        super(message);
    }
}
