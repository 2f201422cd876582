package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Exception thrown when entering or exiting administrative mode is not possible for the current user.
 */
public class AdministrativeModeException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    /**
     * Only a message constructor exists, so no cause can be attached here.
     */
    public AdministrativeModeException(String message) {
        super(message);
    }

}
