/*
 * Signals that a resource already exists during creation. It is the supertype of
 * ParentResourceExistsException, so catching it also catches that case. Constructors forward the
 * URI, the message and an optional cause.
 */
package com.ralnoro.lsaf.svcs.content.resource.client.exception;

import java.net.URI;

/**
 * Resource already exists while creating a resource.
 */
public class ResourceExistsException extends ResourceException {
    private static final long serialVersionUID = 1L;    

    public ResourceExistsException(final URI uri, final String msg) {
        super(uri, msg);
    }
    
    public ResourceExistsException(final URI uri, final String msg, final Throwable rch) {
        super(uri, msg, rch);
    }
    
}
