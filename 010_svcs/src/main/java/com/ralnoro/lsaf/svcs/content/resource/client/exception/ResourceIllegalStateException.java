/*
 * Unchecked exception for a resource whose state forbids an operation. It extends the runtime base
 * rather than ResourceException, so callers need not declare it, yet it keeps the resource URI in
 * the same way.
 */
package com.ralnoro.lsaf.svcs.content.resource.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

import java.net.URI;

/**
 * Resource is not in a state that allows the requested operation (unchecked).
 */
public class ResourceIllegalStateException extends AbstractRuntimeException {
    private static final long serialVersionUID = 1L;

    private final URI uri;

    public ResourceIllegalStateException(final URI uri, final String msg) {
        super(msg);
        this.uri = uri;
    }

    public ResourceIllegalStateException(final URI uri, final String msg, final Throwable rch) {
        super(msg, rch);
        this.uri = uri;
    }

    public URI getUri() {
        return uri;
    }
}
