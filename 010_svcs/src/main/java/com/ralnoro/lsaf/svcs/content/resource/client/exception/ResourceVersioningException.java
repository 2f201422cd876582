/*
 * Signals a failed versioning operation on a repository document. Both constructors pass the URI
 * and the message, plus an optional cause, unchanged to ResourceException.
 */
package com.ralnoro.lsaf.svcs.content.resource.client.exception;

import java.net.URI;

/**
 * Failed versioning of a repository document.
 */
public class ResourceVersioningException extends ResourceException {
    private static final long serialVersionUID = 1L;

    public ResourceVersioningException(final URI uri, final String msg) {
        super(uri, msg);
    }

    public ResourceVersioningException(final URI uri, final String msg, final Throwable rch) {
        super(uri, msg, rch);
    }

}
