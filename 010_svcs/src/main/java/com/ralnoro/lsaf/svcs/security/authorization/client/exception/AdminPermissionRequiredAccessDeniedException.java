package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Exception thrown when admin permission on an object is required to execute the requested operation, but the current user does not have such permission.
 */
public class AdminPermissionRequiredAccessDeniedException extends PermissionRequiredAccessDeniedException {

    private static final long serialVersionUID = 1L;

    /**
     * Handlers for PermissionRequiredAccessDeniedException or AccessDeniedException also catch
     * this. Use the cause form when another exception led to the denial.
     */
    public AdminPermissionRequiredAccessDeniedException(String message) {
        super(message);
    }

    public AdminPermissionRequiredAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

}
