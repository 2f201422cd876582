package com.ralnoro.hls.resource.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Base of the checked exceptions about a repository or workspace resource; keeps the path of the
 * resource concerned (may be null).
 * 
 */
public abstract class ResourceException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    private final String path;

    public ResourceException( String path, String message ) {
        super( message );
        this.path = path;
    }

    public ResourceException( String path, String message, Throwable cause ) {
        super( message, cause );
        this.path = path;
    }

    /**
     * Returns the path of the resource concerned, or null when none was given.
     */
    public String getPath() {
        return path;
    }
}
