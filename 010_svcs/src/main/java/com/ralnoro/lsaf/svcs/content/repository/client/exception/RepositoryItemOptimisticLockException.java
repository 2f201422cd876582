package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception that signals that a modification or update failed, due to another write access that occurred in the meantime.
 */
public class RepositoryItemOptimisticLockException extends RepositoryItemRuntimeException
{
    /**
     * Signals a write that lost to a concurrent one, not a held lock, which is
     * RepositoryItemLockedException; both extend the runtime item exception. Adds no fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryItemOptimisticLockException}.
     *
     * @param path
     *     the path of the repository item
     * @param message
     *     the detail message
     */
    public RepositoryItemOptimisticLockException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryItemOptimisticLockException}.
     *
     * @param path
     *     the path of the repository item
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemOptimisticLockException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
