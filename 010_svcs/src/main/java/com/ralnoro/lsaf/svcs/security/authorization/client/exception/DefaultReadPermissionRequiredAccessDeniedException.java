package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Exception thrown when default read permission on an object is required to execute the requested operation, but the current user does not have such permission.
 */
public class DefaultReadPermissionRequiredAccessDeniedException extends DefaultPermissionRequiredAccessDeniedException {

    private static final long serialVersionUID = 1L;

    /**
     * Catch blocks for ReadPermissionRequiredAccessDeniedException do not catch this. It sits
     * under DefaultPermissionRequiredAccessDeniedException instead.
     */
    public DefaultReadPermissionRequiredAccessDeniedException(String message) {
        super(message);
    }

    public DefaultReadPermissionRequiredAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

}
