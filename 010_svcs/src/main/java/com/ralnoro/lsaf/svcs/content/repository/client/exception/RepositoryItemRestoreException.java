package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if restoring a repository item from a version fails.
 */
public class RepositoryItemRestoreException extends RepositoryItemException
{
    /**
     * Parent of RepositoryItemRestoreInvalidContextException, so catching this also catches
     * invalid-context restores; catch the subtype first to tell them apart. Adds no fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryItemRestoreException}.
     *
     * @param path
     *     the path of the repository item that can not be restored
     * @param message
     *     the detail message
     */
    public RepositoryItemRestoreException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryItemRestoreException}.
     *
     * @param path
     *     the path of the repository item that can not be restored
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemRestoreException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
