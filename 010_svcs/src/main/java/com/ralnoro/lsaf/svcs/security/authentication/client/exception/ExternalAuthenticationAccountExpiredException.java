package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * An external authentication request is rejected because the account has expired. Makes no
 * assertion as to whether or not the credentials were valid.
 *
 */
public class ExternalAuthenticationAccountExpiredException extends ExternalAuthenticationAccountException {
    /**
     * Its parent is ExternalAuthenticationAccountException, not AccountExpiredException, despite
     * the similar name.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>ExternalAuthenticationAccountExpiredException</code> with the specified message.
     *
     * @param msg the detail message
     */
    public ExternalAuthenticationAccountExpiredException(String msg) {
        super(msg);
    }

    /**
     * Constructs a <code>ExternalAuthenticationAccountExpiredException</code> with the specified message and root
     * cause.
     *
     * @param msg   the detail message
     * @param cause the root cause
     */
    public ExternalAuthenticationAccountExpiredException(String msg, Throwable cause) {
        // Prefer this constructor when rethrowing, so the original failure travels with the
        // message.
        super(msg, cause);
    }
}
