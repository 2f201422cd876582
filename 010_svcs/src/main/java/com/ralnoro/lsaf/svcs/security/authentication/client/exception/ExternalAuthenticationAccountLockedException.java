package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * An external authentication request is rejected because the account is locked.
 *
 */
public class ExternalAuthenticationAccountLockedException extends ExternalAuthenticationAccountException {
	/**
	 * A catch of ExternalAuthenticationAccountException handles this, alongside the other external
	 * account exceptions.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>ExternalAuthenticationAccountLockedException</code> with the specified message.
     *
     * @param msg the detail message
     */
    public ExternalAuthenticationAccountLockedException(String msg) {
		super(msg);
	}

    /**
     * Constructs a <code>ExternalAuthenticationAccountLockedException</code> with the specified message and root
     * cause.
     *
     * @param msg   the detail message
     * @param cause the root cause
     */
    public ExternalAuthenticationAccountLockedException(String msg, Throwable cause) {
        // Keep the cause when wrapping, so the underlying failure is handed on with the message.
        super(msg, cause);
    }
}
