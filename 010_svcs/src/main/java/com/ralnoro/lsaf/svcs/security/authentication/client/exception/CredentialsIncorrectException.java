package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Exception thrown if an authentication request is rejected because the credentials are incorrect.
 */
public class CredentialsIncorrectException extends CredentialsException {
    /**
     * Only a message is taken, so any underlying cause is not carried with this exception.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>CredentialsIncorrectException</code> with the specified message.
     *
     * @param msg the detail message
     */
    public CredentialsIncorrectException(String msg) {
        super(msg);
    }

}
