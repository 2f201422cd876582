package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Exception thrown when delete permission on an object is required to execute the requested operation, but the current user does not have such permission.
 */
public class DeletePermissionRequiredAccessDeniedException extends PermissionRequiredAccessDeniedException {

    private static final long serialVersionUID = 1L;

    /**
     * Both constructors only forward to the parent. Catching
     * PermissionRequiredAccessDeniedException or AccessDeniedException also handles this denial.
     */
    public DeletePermissionRequiredAccessDeniedException(String message) {
        super(message);
    }

    public DeletePermissionRequiredAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

}
