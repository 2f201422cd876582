/*
 * Signals that a parent resource already exists while a folder is being created. Because it
 * subclasses ResourceExistsException, catch blocks for that type also receive it. Both
 * constructors forward the URI, the message and an optional cause.
 */
package com.ralnoro.lsaf.svcs.content.resource.client.exception;

import java.net.URI;

/**
 * Parent resource already exists while creating a resource (folder).
 */
public class ParentResourceExistsException extends ResourceExistsException {
    private static final long serialVersionUID = 1L;    

    public ParentResourceExistsException(final URI uri, final String msg) {
        super(uri, msg);
    }
    
    public ParentResourceExistsException(final URI uri, final String msg, final Throwable rch) {
        super(uri, msg, rch);
    }
    
}
