package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Exception thrown when default delete permission on an object is required to execute the requested operation, but the current user does not have such permission.
 */
public class DefaultDeletePermissionRequiredAccessDeniedException extends DefaultPermissionRequiredAccessDeniedException {

    private static final long serialVersionUID = 1L;

    /**
     * This is separate from DeletePermissionRequiredAccessDeniedException. The two share only
     * PermissionRequiredAccessDeniedException, so catch that to handle both.
     */
    public DefaultDeletePermissionRequiredAccessDeniedException(String message) {
        super(message);
    }

    public DefaultDeletePermissionRequiredAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

}
