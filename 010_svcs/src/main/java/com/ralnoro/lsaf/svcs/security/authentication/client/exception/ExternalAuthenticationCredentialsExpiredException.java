package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * An external authentication request is rejected because the credentials has expired.
 *
 */
public class ExternalAuthenticationCredentialsExpiredException extends ExternalAuthenticationCredentialsException {
    /**
     * Direct parent is ExternalAuthenticationCredentialsException, not
     * CredentialsExpiredException, despite the similar name.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>ExternalAuthenticationCredentialsExpiredException</code> with the specified message.
     *
     * @param msg the detail message
     */
    public ExternalAuthenticationCredentialsExpiredException(String msg) {
        super(msg);
    }

    /**
     * Constructs a <code>ExternalAuthenticationCredentialsExpiredException</code> with the specified message and root
     * cause.
     *
     * @param msg   the detail message
     * @param cause the root cause
     */
    public ExternalAuthenticationCredentialsExpiredException(String msg, Throwable cause) {
        // Prefer this form when wrapping another exception, so it is handed on as the cause.
        super(msg, cause);
    }
}
