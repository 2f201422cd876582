/*
 * Signals a failed undo of a checkout on a repository document. Both constructors pass the URI and
 * the message, plus an optional cause, unchanged to ResourceException.
 */
package com.ralnoro.lsaf.svcs.content.resource.client.exception;

import java.net.URI;

/**
 * Failed undo-checkout of a repository document.
 */
public class ResourceUndoCheckoutException extends ResourceException {
    private static final long serialVersionUID = 1L;

    public ResourceUndoCheckoutException(final URI uri, final String msg) {
        super(uri, msg);
    }

    public ResourceUndoCheckoutException(final URI uri, final String msg, final Throwable rch) {
        super(uri, msg, rch);
    }

}
