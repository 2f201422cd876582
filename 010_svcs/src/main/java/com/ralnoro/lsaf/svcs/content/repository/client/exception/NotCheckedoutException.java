package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if an item is not checked out.
 */
public class NotCheckedoutException extends RepositoryItemException
{
    /**
     * The opposite condition to AlreadyCheckedoutException, but this extends
     * RepositoryItemException whereas that one extends CheckedoutException. Adds no fields of its
     * own.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code NotCheckedoutException}.
     *
     * @param path
     *     the path of the item which is not checked out
     * @param message
     *     the detail message
     */
    public NotCheckedoutException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code NotCheckedoutException}.
     *
     * @param path
     *     the path of the item which is not checked out
     * @param message
     *     the detail message
     * @param cause
     *     the cause of the exception
     */
    public NotCheckedoutException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
