package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Exception thrown when write content permission on an object is required to execute the requested operation, but the current user does not have such permission.
 */
public class WriteContentPermissionRequiredAccessDeniedException extends PermissionRequiredAccessDeniedException {

    private static final long serialVersionUID = 1L;

    /**
     * This is separate from WriteMetadataPermissionRequiredAccessDeniedException, so callers can
     * handle content and metadata write denials differently.
     */
    public WriteContentPermissionRequiredAccessDeniedException(String message) {
        super(message);
    }

    public WriteContentPermissionRequiredAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

}
