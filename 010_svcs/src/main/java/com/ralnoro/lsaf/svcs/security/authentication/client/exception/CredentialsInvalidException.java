package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Exception thrown if an authentication request is rejected because the credentials are invalid.
 */
public class CredentialsInvalidException extends CredentialsException {
    /**
     * Kept at 1L; change it only when old serialized instances must no longer be read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>CredentialsInvalidException</code> with the specified message.
     *
     * @param msg the detail message
     */
    public CredentialsInvalidException(String msg) {
        super(msg);
    }

}
