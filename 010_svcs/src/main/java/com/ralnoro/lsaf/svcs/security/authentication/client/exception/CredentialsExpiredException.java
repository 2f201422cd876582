package com.ralnoro.lsaf.svcs.security.authentication.client.exception;

/**
 * Exception thrown if an authentication request is rejected because the credentials have expired.
 */
public class CredentialsExpiredException extends CredentialsException {
    /**
     * A catch of CredentialsException also handles this, as for the other Credentials exceptions.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>CredentialsExpiredException</code> with the specified message.
     *
     * @param msg the detail message
     */
    public CredentialsExpiredException(String msg) {
        super(msg);
    }

}
