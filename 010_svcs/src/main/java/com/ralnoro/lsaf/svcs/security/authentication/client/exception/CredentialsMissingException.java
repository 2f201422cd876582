package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * User credentials missing
 */

public class CredentialsMissingException extends CredentialsException {
	/**
	 * A catch of CredentialsException also handles this; it takes only a message.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>CredentialsMissingException</code> with the specified message.
     *
     * @param msg the detail message
     */
    public CredentialsMissingException(String msg) {
        super(msg);
    }
}
