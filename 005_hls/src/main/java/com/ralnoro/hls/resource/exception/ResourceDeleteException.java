package com.ralnoro.hls.resource.exception;

/**
 * The exception class thrown when a resource cannot be deleted, moved or copied.
 * 
 */
public class ResourceDeleteException extends ResourceException {

    private static final long serialVersionUID = 1L;

    public ResourceDeleteException( String path, String message ) {
        super( path, message );
    }

    public ResourceDeleteException( String path, String message, Throwable cause ) {
        super( path, message, cause );
    }
}
