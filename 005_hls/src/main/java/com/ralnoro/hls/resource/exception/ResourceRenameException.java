package com.ralnoro.hls.resource.exception;

/**
 * The exception class thrown when a resource failed to be renamed.
 * 
 */
public class ResourceRenameException extends ResourceException {

    private static final long serialVersionUID = 1L;

    /**
     * Both forms forward unchanged to ResourceException, and one adds the underlying cause.
     */
    public ResourceRenameException( String resourcePath, String errorCode ) {
        super( resourcePath, errorCode );
    }

    public ResourceRenameException( String resourcePath, String errorCode, Throwable cause ) {
        super( resourcePath, errorCode, cause );
    }

}
