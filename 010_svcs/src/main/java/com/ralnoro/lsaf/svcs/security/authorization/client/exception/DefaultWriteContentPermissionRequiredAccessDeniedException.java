package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Exception thrown when default write content permission on an object is required to execute the requested operation, but the current user does not have such permission.
 */
public class DefaultWriteContentPermissionRequiredAccessDeniedException extends DefaultPermissionRequiredAccessDeniedException {

    private static final long serialVersionUID = 1L;

    /**
     * The message is the only detail carried. Unlike the privilege exceptions, no field records
     * which object or right was checked.
     */
    public DefaultWriteContentPermissionRequiredAccessDeniedException(String message) {
        super(message);
    }

    public DefaultWriteContentPermissionRequiredAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

}
