package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if a folder exists already.
 */
public class RepositoryContainerExistsException extends RepositoryItemExistsException
{
    /**
     * Folder case of RepositoryItemExistsException; the file case is
     * RepositoryFileExistsException, so catch the parent to handle either. Adds no fields; the
     * path goes to the parent.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryContainerExistsException}.
     *
     * @param path
     *     the path of the existing folder
     * @param message
     *     the detail message
     */
    public RepositoryContainerExistsException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryContainerExistsException}.
     *
     * @param path
     *     the path of the existing folder
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryContainerExistsException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
