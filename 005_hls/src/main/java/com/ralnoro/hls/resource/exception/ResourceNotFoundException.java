package com.ralnoro.hls.resource.exception;

/**
 * The exception class thrown when a resource does not exist or cannot be found.
 * 
 */
public class ResourceNotFoundException extends ResourceException {

    private static final long serialVersionUID = 1L;

    /**
     * Passes the path and error code unchanged to ResourceException; the second form also keeps
     * the cause.
     */
    public ResourceNotFoundException( String resourcePath, String errorCode ) {
        super( resourcePath, errorCode );
    }

    public ResourceNotFoundException( String resourcePath, String errorCode, Throwable cause ) {
        super( resourcePath, errorCode, cause );
    }
}
