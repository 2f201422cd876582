package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if a file exists already.
 */
public class RepositoryFileExistsException extends RepositoryItemExistsException
{
    /**
     * File counterpart of RepositoryContainerExistsException; both extend
     * RepositoryItemExistsException, so a handler that must tell file from folder has to check
     * this subtype.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryFileExistsException}.
     *
     * @param path
     *     the path of the existing file
     * @param message
     *     the detail message
     */
    public RepositoryFileExistsException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryFileExistsException}.
     *
     * @param path
     *     the path of the existing file
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryFileExistsException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
