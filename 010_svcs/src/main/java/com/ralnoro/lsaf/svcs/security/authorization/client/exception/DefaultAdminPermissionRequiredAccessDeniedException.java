package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Exception thrown when default admin permission on an object is required to execute the requested operation, but the current user does not have such permission.
 */
public class DefaultAdminPermissionRequiredAccessDeniedException extends DefaultPermissionRequiredAccessDeniedException {

    private static final long serialVersionUID = 1L;

    /**
     * This extends DefaultPermissionRequiredAccessDeniedException, so handlers for that type or
     * for PermissionRequiredAccessDeniedException also catch this denial.
     */
    public DefaultAdminPermissionRequiredAccessDeniedException(String message) {
        super(message);
    }

    public DefaultAdminPermissionRequiredAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

}
