package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * An external authentication request is rejected because the account got deactivated.
 */
public class ExternalAuthenticationAccountDeactivatedException extends ExternalAuthenticationAccountException {
    /**
     * Extends the external account branch, not AccountDeactivatedException; catch
     * ExternalAuthenticationAccountException to handle it with the other external account
     * rejections.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>ExternalAuthenticationAccountDeactivatedException</code> with the specified message.
     *
     * @param msg the detail message
     */
    public ExternalAuthenticationAccountDeactivatedException(String msg) {
        super(msg);
    }

    /**
     * Constructs a <code>ExternalAuthenticationAccountDeactivatedException</code> with the specified message and root
     * cause.
     *
     * @param msg   the detail message
     * @param cause the root cause
     */
    public ExternalAuthenticationAccountDeactivatedException(String msg, Throwable cause) {
        // Use this form when wrapping a lower-level failure, so it is handed on.
        super(msg, cause);
    }
}
