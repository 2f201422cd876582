package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if an operation failed, because the item that should be modified is locked.
 */
public class RepositoryItemLockedException extends RepositoryItemRuntimeException
{
    /**
     * Reports a change refused because the item is locked; distinct from the lock and unlock
     * exceptions, which report failed lock and unlock calls and extend RepositoryItemException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryItemLockedException}.
     *
     * @param path
     *     the path of the locked item
     * @param message
     *     the detail message
     */
    public RepositoryItemLockedException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryItemLockedException}.
     *
     * @param path
     *     the path of the locked item
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemLockedException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
