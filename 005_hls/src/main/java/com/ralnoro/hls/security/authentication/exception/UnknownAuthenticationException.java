/*
 * Concrete AuthenticationException that sits outside both the account and credentials branches and
 * carries only a message.
 */
package com.ralnoro.hls.security.authentication.exception;

public class UnknownAuthenticationException extends AuthenticationException {

    private static final long serialVersionUID = 1L;

    public UnknownAuthenticationException(String message) {
        super(message);
    }

}
