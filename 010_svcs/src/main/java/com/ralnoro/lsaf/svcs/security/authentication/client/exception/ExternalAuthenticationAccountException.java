package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Abstract superclass for all exceptions related to an Account.
 *
 */
public abstract class ExternalAuthenticationAccountException extends ExternalAuthenticationException {
	/**
	 * Abstract, so only subclasses are thrown; it extends ExternalAuthenticationException, not
	 * AccountException, although the names match.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Constructs an <code>ExternalAuthenticationAccountException</code> with the specified message.
     *
     * @param msg the detail message
     */
    public ExternalAuthenticationAccountException(String msg) {
		super(msg);
	}

    /**
     * Constructs an <code>ExternalAuthenticationAccountException</code> with the specified message and root
     * cause.
     *
     * @param msg   the detail message
     * @param cause the root cause
     */
    public ExternalAuthenticationAccountException(String msg, Throwable cause) {
        // The cause is handed on to ExternalAuthenticationException together with the message.
        super(msg, cause);
    }
}
