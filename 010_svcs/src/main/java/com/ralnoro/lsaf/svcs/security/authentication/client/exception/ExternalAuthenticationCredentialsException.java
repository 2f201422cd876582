package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Abstract superclass for all exceptions related to a Credentials.
 *
 */
public abstract class ExternalAuthenticationCredentialsException extends ExternalAuthenticationException {
    /**
     * Abstract, so only subclasses are thrown; it extends ExternalAuthenticationException, not
     * CredentialsException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs an <code>ExternalAuthenticationCredentialsException</code> with the specified message.
     *
     * @param msg the detail message
     */
    public ExternalAuthenticationCredentialsException(String msg) {
        super(msg);
    }

    /**
     * Constructs an <code>ExternalAuthenticationCredentialsException</code> with the specified message and root
     * cause.
     *
     * @param msg   the detail message
     * @param cause the root cause
     */
    public ExternalAuthenticationCredentialsException(String msg, Throwable cause) {
        // The cause is handed on to ExternalAuthenticationException together with the message.
        super(msg, cause);
    }
}
