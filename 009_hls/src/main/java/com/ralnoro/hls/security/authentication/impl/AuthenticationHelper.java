/*
 * Translates authentication failures raised by the lsaf service client into this API's own
 * exception types, so callers of the API layer see only its exceptions. A single static method
 * walks an instanceof chain and copies the localized message into a new API exception, and any
 * unmatched subtype becomes an UnknownAuthenticationException. The class holds no per-call state
 * and its constructor is private.
 */
package com.ralnoro.hls.security.authentication.impl;

import com.ralnoro.hls.security.authentication.exception.AuthenticationException;
import com.ralnoro.hls.security.authentication.exception.UnknownAuthenticationException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AccountDeactivatedException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AccountExpiredException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AccountLockedException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AccountNotFoundException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.CredentialsExpiredException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.CredentialsIncorrectException;

public final class AuthenticationHelper {

    private AuthenticationHelper() {
        // NOOP
    }

    private static AuthenticationHelper FOR_COVERAGE = new AuthenticationHelper();

    /**
     * Converts a sdd AuthenticationException to the api exception representation.  If there is no corresponding
     * mapping then a com.ralnoro.hls.security.authentication.exception.UnknownAuthenticationException is used.
     *
     * @param e The com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException to convert.
     *
     * @return the corresponding com.ralnoro.hls.security.authentication.exception.AuthenticationException
     */
    public static AuthenticationException toApiAuthenticationException(com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException e) {
        // The first matching branch wins, so the order of these checks matters only if one client
        // type extends another. Only the localized message is carried over; the client exception
        // itself is not passed to the new exception as a cause.
        if (e instanceof AccountDeactivatedException) {
            return new com.ralnoro.hls.security.authentication.exception.AccountDeactivatedException(e.getLocalizedMessage());
        } else if (e instanceof AccountExpiredException) {
            return new com.ralnoro.hls.security.authentication.exception.AccountExpiredException(e.getLocalizedMessage());
        } else if (e instanceof AccountLockedException) {
            return new com.ralnoro.hls.security.authentication.exception.AccountLockedException(e.getLocalizedMessage());
        } else if (e instanceof AccountNotFoundException) {
            return new com.ralnoro.hls.security.authentication.exception.AccountNotFoundException(
                e.getLocalizedMessage());
        } else if (e instanceof CredentialsExpiredException) {
            return new com.ralnoro.hls.security.authentication.exception.CredentialsExpiredException(
                e.getLocalizedMessage());
        } else if (e instanceof CredentialsIncorrectException) {
            return new com.ralnoro.hls.security.authentication.exception.CredentialsIncorrectException(
                e.getLocalizedMessage());
        } else {
            // Fallback for any other client subtype, including a plain client
            // AuthenticationException, so a non-null argument always yields a non-null result. A
            // null argument fails every instanceof test and reaches this line, where calling
            // getLocalizedMessage on it throws NullPointerException.
            return new UnknownAuthenticationException(e.getLocalizedMessage());
        }
    }
}
