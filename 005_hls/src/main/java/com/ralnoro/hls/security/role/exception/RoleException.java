package com.ralnoro.hls.security.role.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Checked root of role failures; carries only a message.
 */
public abstract class RoleException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public RoleException(String message) {
        super(message);
    }
}
