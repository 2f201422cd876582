package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Base class for all exceptions relating to permissions on an object.
 */
public class PermissionRequiredAccessDeniedException extends AccessDeniedException {

    /**
     * Common parent of the permission denials, separate from the privilege denials. Catching it
     * does not handle privilege exceptions.
     */
    private static final long serialVersionUID = 1L;

    public PermissionRequiredAccessDeniedException(String message) {
        super(message);
    }

    public PermissionRequiredAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

}
