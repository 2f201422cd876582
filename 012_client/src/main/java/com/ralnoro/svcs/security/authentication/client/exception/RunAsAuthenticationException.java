/*
 * Unchecked exception for run-as failures, carrying a message and optionally a cause, both handed
 * straight to the AbstractRuntimeException superclass.
 */
package com.ralnoro.svcs.security.authentication.client.exception;

import com.ralnoro.svcs.common.client.AbstractRuntimeException;

/**
 * Generic runtime exception for run-as.
 */
public class RunAsAuthenticationException extends AbstractRuntimeException {

    private static final long serialVersionUID = 1L;

    public RunAsAuthenticationException(String errorMessage) {
        super(errorMessage);
    }

    public RunAsAuthenticationException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }

}
