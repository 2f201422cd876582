package com.ralnoro.hls.resource.repository.exception;

import com.ralnoro.hls.resource.exception.ResourceDeleteException;

/**
 * Thrown to indicate that a unexpected error has occurred during a move operation.
 */
public class RepositoryResourceMoveException extends ResourceDeleteException
{
    /** Serial version UID */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     */
    public RepositoryResourceMoveException(String path, String message)
    {
        // Both values go to ResourceDeleteException, so handlers catching delete failures also
        // catch move failures.
        super(path, message);
    }
}
