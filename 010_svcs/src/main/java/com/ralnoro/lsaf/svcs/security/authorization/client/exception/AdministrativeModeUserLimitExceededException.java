package com.ralnoro.lsaf.svcs.security.authorization.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * An exception thrown when a user tries to grant administrative mode to more users than the maximum allowed.
 */
public class AdministrativeModeUserLimitExceededException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    /**
     * The configured maximum that was exceeded. Callers can report it without parsing the message.
     */
    private final int limit;

    public AdministrativeModeUserLimitExceededException(int limit, String message) {
        super(message);
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

}
