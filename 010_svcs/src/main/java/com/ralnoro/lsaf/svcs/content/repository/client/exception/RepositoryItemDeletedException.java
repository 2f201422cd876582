package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception signaling that an attempt to access an object was made through a client, for which the item has been deleted in the client
 * context.
 */
public class RepositoryItemDeletedException extends RepositoryItemRuntimeException
{
    /**
     * Reports access to an item already deleted in the client context, not a failed delete; that
     * is RepositoryItemDeleteException, in the other exception family.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryItemDeletedException}.
     *
     * @param path
     *     the path of the deleted item
     * @param message
     *     the detail message
     */
    public RepositoryItemDeletedException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryItemDeletedException}.
     *
     * @param path
     *     the path of the deleted item
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemDeletedException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
