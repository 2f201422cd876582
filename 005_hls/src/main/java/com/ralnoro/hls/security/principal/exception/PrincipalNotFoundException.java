/*
 * AbstractRuntimeException subtype that can name the principals that were not found. The set is
 * attached through the second constructor and read through getNotFound.
 */
package com.ralnoro.hls.security.principal.exception;

import com.ralnoro.hls.common.exception.AbstractRuntimeException;
import com.ralnoro.hls.security.principal.Principal;

import java.util.Set;

public class PrincipalNotFoundException extends AbstractRuntimeException {
    private static final long serialVersionUID = 1L;
    /**
     * Stays null when the message-only constructor is used, so callers of getNotFound must handle
     * null.
     */
    private Set<Principal> notFound;

    public PrincipalNotFoundException(String message) {
        super(message);
    }

    public PrincipalNotFoundException(String message, Set<Principal> notFound) {
        super(message);
        this.notFound = notFound;
    }

    public Set<Principal> getNotFound() {
        return notFound;
    }
}
