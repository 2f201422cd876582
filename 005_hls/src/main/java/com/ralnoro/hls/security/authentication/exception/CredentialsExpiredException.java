/*
 * Concrete CredentialsException carrying only a message, so it can be caught apart from the
 * incorrect-credentials case.
 */
package com.ralnoro.hls.security.authentication.exception;

public class CredentialsExpiredException extends CredentialsException {

    private static final long serialVersionUID = 1L;

    public CredentialsExpiredException(String message) {
        super(message);
    }

}
