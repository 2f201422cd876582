package com.ralnoro.hls.resource.repository.exception;

import com.ralnoro.hls.resource.exception.ResourceRenameException;

/**
 * Thrown to indicate that a unexpected error has occurred during a rename operation.
 */
public class RepositoryResourceRenameException extends ResourceRenameException
{
    /** Serial version UID */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     */
    public RepositoryResourceRenameException(String path, String message)
    {
        // Path and message go unchanged to ResourceRenameException; this class adds no state of
        // its own.
        super(path, message);
    }
}
