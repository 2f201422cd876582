package com.ralnoro.hls.resource.exception;

/**
 * The exception class thrown when a resource already exists at the target path.
 * 
 */
public class ResourceExistsException extends ResourceException {

    private static final long serialVersionUID = 1L;

    public ResourceExistsException( String path, String message ) {
        super( path, message );
    }

    public ResourceExistsException( String path, String message, Throwable cause ) {
        super( path, message, cause );
    }
}
