package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Exception thrown when default write metadata permission on an object is required to execute the requested operation, but the current user does not have such permission.
 */
public class DefaultWriteMetadataPermissionRequiredAccessDeniedException extends DefaultPermissionRequiredAccessDeniedException {

    private static final long serialVersionUID = 1L;

    public DefaultWriteMetadataPermissionRequiredAccessDeniedException(String message) {
        super(message);
    }

    /**
     * Pass the underlying exception as the cause when another failure produced this denial, so its
     * stack trace is kept.
     */
    public DefaultWriteMetadataPermissionRequiredAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

}
