/*
 * Signals an operational error while deleting a resource. Both constructors pass the URI and the
 * message, plus an optional cause, unchanged to ResourceException.
 */
package com.ralnoro.lsaf.svcs.content.resource.client.exception;

import java.net.URI;

/**
 * Operational error during deletion of a resource.
 */
public class ResourceDeleteException extends ResourceException {
    private static final long serialVersionUID = 1L;

    public ResourceDeleteException(final URI uri, final String msg) {
        super(uri, msg);
    }

    public ResourceDeleteException(final URI uri, final String msg, final Throwable rch) {
        super(uri, msg, rch);
    }

}
