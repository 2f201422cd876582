/*
 * Abstract root of the account, credentials and unknown authentication exceptions. It passes only
 * a message to AbstractCheckedException and adds no state of its own.
 */
package com.ralnoro.hls.security.authentication.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

public abstract class AuthenticationException extends AbstractCheckedException {

    private static final long serialVersionUID = -1L;

    public AuthenticationException(String message) {
        super(message);
    }

}
