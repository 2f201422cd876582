package com.ralnoro.hls.organization.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when the specified organization does not exist.
 */
public class OrganizationNotFoundException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public OrganizationNotFoundException(String message) {
        super(message);
    }
}
