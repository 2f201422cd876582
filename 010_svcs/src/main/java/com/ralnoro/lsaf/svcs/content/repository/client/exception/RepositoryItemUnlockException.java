package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if an unlock fails.
 */
public class RepositoryItemUnlockException extends RepositoryItemException
{
    /**
     * Counterpart of RepositoryItemLockException for a failed unlock; both add no fields and
     * extend RepositoryItemException. Distinct from RepositoryItemLockedException, which reports a
     * blocked change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryItemUnlockException}.
     *
     * @param path
     *     the path of the item that fails to unlock
     * @param message
     *     the detail message
     */
    public RepositoryItemUnlockException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryItemUnlockException}.
     *
     * @param path
     *     the path of the item that fails to unlock
     * @param message
     *     the detail message
     * @param cause
     *     the cause of the exception
     */
    public RepositoryItemUnlockException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
