package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Exception thrown when default object permissions are required to execute the requested operation, but does not exist.
 */
public class DefaultPermissionRequiredAccessDeniedException extends PermissionRequiredAccessDeniedException {

    private static final long serialVersionUID = 1L;

    /**
     * Base for the five default-permission denials. Catch it to handle any of them without
     * matching each subclass.
     */
    public DefaultPermissionRequiredAccessDeniedException(String message) {
        super(message);
    }

    public DefaultPermissionRequiredAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

}
