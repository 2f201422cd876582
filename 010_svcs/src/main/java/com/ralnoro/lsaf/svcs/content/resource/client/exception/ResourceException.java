package com.ralnoro.lsaf.svcs.content.resource.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

import java.net.URI;

/**
 * Base class of the checked exceptions of the resource service; carries the URI of the resource.
 */
public abstract class ResourceException extends AbstractCheckedException {
    private static final long serialVersionUID = 1L;

    private final URI uri;

    public ResourceException(final URI uri, final String msg) {
        super(msg);
        this.uri = uri;
    }

    public ResourceException(final URI uri, final String msg, final Throwable rch) {
        super(msg, rch);
        this.uri = uri;
    }

    public URI getUri() {
        return uri;
    }
}
