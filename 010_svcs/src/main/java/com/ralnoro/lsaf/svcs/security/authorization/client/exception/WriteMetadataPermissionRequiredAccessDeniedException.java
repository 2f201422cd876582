package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Exception thrown when write metadata permission on an object is required to execute the requested operation, but the current user does not have such permission.
 */
public class WriteMetadataPermissionRequiredAccessDeniedException extends PermissionRequiredAccessDeniedException {

    private static final long serialVersionUID = 1L;

    /**
     * Callers that only need to know that a write was denied must catch both write exceptions or
     * their common parent.
     */
    public WriteMetadataPermissionRequiredAccessDeniedException(String message) {
        super(message);
    }

    public WriteMetadataPermissionRequiredAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

}
