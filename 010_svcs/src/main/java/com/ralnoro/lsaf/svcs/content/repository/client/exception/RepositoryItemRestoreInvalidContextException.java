package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Thrown if a version restore refers to an invalid context.
 */
public class RepositoryItemRestoreInvalidContextException extends RepositoryItemRestoreException
{
    /**
     * A narrower restore failure; handlers for RepositoryItemRestoreException also receive it, so
     * a catch for this type must come before one for the parent.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryItemRestoreInvalidContextException}.
     *
     * @param path
     *     the item path
     * @param message
     *     the detail message
     */
    public RepositoryItemRestoreInvalidContextException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryItemRestoreInvalidContextException}.
     *
     * @param path
     *     the item path
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemRestoreInvalidContextException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
