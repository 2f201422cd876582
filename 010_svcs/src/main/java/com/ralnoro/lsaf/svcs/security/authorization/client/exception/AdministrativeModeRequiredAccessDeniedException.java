package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

/**
 * Exception thrown when administrative mode is required to execute the requested operation, but administrative mode is not active.
 */
public class AdministrativeModeRequiredAccessDeniedException extends AccessDeniedException {

    private static final long serialVersionUID = 1L;

    /**
     * Extends AccessDeniedException directly, so catching the permission or privilege base classes
     * will not catch this.
     */
    public AdministrativeModeRequiredAccessDeniedException(String message) {
        super(message);
    }

}
