package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * This class represents exceptions thrown by the "Run As" feature.
 */
public class RunAsAuthenticationException extends AbstractRuntimeException {
	/**
	 * Extends AbstractRuntimeException rather than AuthenticationException, unlike the other
	 * exceptions in this package.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a <code>RunAsAuthenticationException</code> with the specified message.
	 *
	 * @param msg the detail message
	 */
	public RunAsAuthenticationException(final String msg) {
		super(msg);
	}

	/**
	 * Constructs a <code>RunAsAuthenticationException</code> with the specified message and root cause.
	 *
	 * @param msg   the detail message
	 * @param cause the root cause
	 */
	public RunAsAuthenticationException(final String msg, final Throwable cause) {
		// Use this form when wrapping a failure, so it is handed on as the cause.
		super(msg, cause);
	}
}
