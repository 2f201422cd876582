package com.ralnoro.hls.security.acl.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when an acl or acl container cannot be updated.
 */
public class AclUpdateException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public AclUpdateException(String message) {
        super(message);
    }
}
