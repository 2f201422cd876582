package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * An external authentication request is rejected because the credentials are incorrect.
 *
 */
public class ExternalAuthenticationCredentialsIncorrectException extends ExternalAuthenticationCredentialsException {
    /**
     * A catch of ExternalAuthenticationCredentialsException handles this together with the expired
     * case.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>ExternalAuthenticationCredentialsIncorrectException</code> with the specified message.
     *
     * @param msg the detail message
     */
    public ExternalAuthenticationCredentialsIncorrectException(String msg) {
        super(msg);
    }

    /**
     * Constructs a <code>ExternalAuthenticationCredentialsIncorrectException</code> with the specified message and root
     * cause.
     *
     * @param msg   the detail message
     * @param cause the root cause
     */
    public ExternalAuthenticationCredentialsIncorrectException(String msg, Throwable cause) {
        // Keep the cause when wrapping, so the underlying failure is handed on with the message.
        super(msg, cause);
    }
}
