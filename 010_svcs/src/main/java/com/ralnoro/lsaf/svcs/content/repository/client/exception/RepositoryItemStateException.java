package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if changing the item state of a repository item fails.
 */
public class RepositoryItemStateException extends RepositoryItemException
{
    /**
     * A failed state change, in the RepositoryItemException family; unlike
     * RepositoryItemIllegalStateException it carries no RepositoryItemState, only path, message
     * and cause.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryItemStateException}.
     *
     * @param path
     *     the path of the repository item where the state can not be changed
     * @param message
     *     the detail message
     */
    public RepositoryItemStateException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryItemStateException}.
     *
     * @param path
     *     the path of the repository item where the state can not be changed
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemStateException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
