package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if a delete fails.
 */
public class RepositoryItemDeleteException extends RepositoryItemException
{
    /**
     * A failed delete, in the RepositoryItemException family; differs from
     * RepositoryItemDeletedException, which reports use of an item already deleted and extends the
     * runtime item exception.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryItemDeleteException}.
     *
     * @param path
     *     the path of the item that fails to delete
     * @param message
     *     the detail message
     */
    public RepositoryItemDeleteException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryItemDeleteException}.
     *
     * @param path
     *     the path of the item that fails to delete
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemDeleteException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
