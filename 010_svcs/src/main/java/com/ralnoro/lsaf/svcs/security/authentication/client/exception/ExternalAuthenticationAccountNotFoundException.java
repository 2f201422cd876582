package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * An external authentication request is rejected because the account is not found.
 *
 */
public class ExternalAuthenticationAccountNotFoundException extends ExternalAuthenticationAccountException {
	/**
	 * Direct parent is ExternalAuthenticationAccountException, not AccountNotFoundException,
	 * despite the similar name.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>ExternalAuthenticationAccountNotFoundException</code> with the specified message.
     *
     * @param msg the detail message
     */
    public ExternalAuthenticationAccountNotFoundException(String msg) {
		super(msg);
	}

    /**
     * Constructs a <code>ExternalAuthenticationAccountNotFoundException</code> with the specified message and root
     * cause.
     *
     * @param msg   the detail message
     * @param cause the root cause
     */
    public ExternalAuthenticationAccountNotFoundException(String msg, Throwable cause) {
        // Prefer this form when wrapping another exception, so it is handed on as the cause.
        super(msg, cause);
    }
}
