/*
 * Signals a failed checkout of a file resource. Both constructors pass the URI and the message,
 * plus an optional cause, unchanged to ResourceException.
 */
package com.ralnoro.lsaf.svcs.content.resource.client.exception;

import java.net.URI;

/**
 * Failed checkout of a resource (file).
 */
public class ResourceCheckoutException extends ResourceException {
    private static final long serialVersionUID = 1L;

    public ResourceCheckoutException(final URI uri, final String msg) {
        super(uri, msg);
    }

    public ResourceCheckoutException(final URI uri, final String msg, final Throwable rch) {
        super(uri, msg, rch);
    }

}
