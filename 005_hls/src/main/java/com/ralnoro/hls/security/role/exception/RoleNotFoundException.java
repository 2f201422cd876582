package com.ralnoro.hls.security.role.exception;

/**
 * Raised when the specified role does not exist.
 */
public class RoleNotFoundException extends RoleException {

    private static final long serialVersionUID = 1L;

    public RoleNotFoundException(String message) {
        super(message);
    }
}
