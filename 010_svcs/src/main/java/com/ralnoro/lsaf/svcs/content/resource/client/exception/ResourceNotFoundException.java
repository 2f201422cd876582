/*
 * Signals that a resource is missing. Both constructors pass the URI and the message, plus an
 * optional cause, unchanged to ResourceException.
 */
package com.ralnoro.lsaf.svcs.content.resource.client.exception;

import java.net.URI;

/**
 * Resource is missing.
 */
public class ResourceNotFoundException extends ResourceException {
    private static final long serialVersionUID = 1L;

    public ResourceNotFoundException(final URI uri, final String msg) {
        super(uri, msg);
    }

    public ResourceNotFoundException(final URI uri, final String msg, final Throwable rch) {
        super(uri, msg, rch);
    }

}
