package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Exception thrown when read permission on an object is required to execute the requested operation, but the current user does not have such permission.
 */
public class ReadPermissionRequiredAccessDeniedException extends PermissionRequiredAccessDeniedException {

    private static final long serialVersionUID = 1L;

    /**
     * This is separate from DefaultReadPermissionRequiredAccessDeniedException. Catch
     * PermissionRequiredAccessDeniedException to handle both read denials together.
     */
    public ReadPermissionRequiredAccessDeniedException(String message) {
        super(message);
    }

    public ReadPermissionRequiredAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

}
