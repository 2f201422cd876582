package com.ralnoro.hls.security.privilege.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Checked root of privilege failures; carries only a message.
 */
public abstract class PrivilegeException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public PrivilegeException(String message) {
        super(message);
    }
}
