package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if a lock fails.
 */
public class RepositoryItemLockException extends RepositoryItemException
{
    /**
     * A failed attempt to lock; an operation blocked by an existing lock is
     * RepositoryItemLockedException instead, which is in the runtime item family.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryItemLockException}.
     *
     * @param path
     *     the path of the item that fails to lock
     * @param message
     *     the detail message
     */
    public RepositoryItemLockException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryItemLockException}.
     *
     * @param path
     *     the path of the item that fails to lock
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemLockException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
