package com.ralnoro.lsaf.svcs.content.repository.client.exception;

import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryItemState;

/**
 * Thrown if a client interface method is called where the item state does not permit the operation.
 */
public class RepositoryItemIllegalStateException extends RepositoryItemRuntimeException
{
    /**
     * Unlike RepositoryItemInvalidStateException, this keeps the item state that blocked the
     * operation, so handlers can branch on it rather than parse the message.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored as passed in; neither constructor checks it, so getState can return null.
     */
    private final RepositoryItemState state;

    /**
     * Creates a {@code RepositoryItemIllegalStateException}.
     *
     * @param path
     *     the path of the repository item
     * @param state
     *     the repository item state
     * @param message
     *     the detail message
     */
    public RepositoryItemIllegalStateException(final String path, final RepositoryItemState state, final String message)
    {
        super(path, message);
        this.state = state;
    }

    /**
     * Creates a {@code RepositoryItemIllegalStateException}.
     *
     * @param path
     *     the path of the repository item
     * @param state
     *     the repository item state
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemIllegalStateException(final String path, final RepositoryItemState state, final String message, final Throwable cause)
    {
        super(path, message, cause);
        this.state = state;
    }

    /**
     * The repository item state that leads to the operation failing.
     *
     * @return the repository item state
     */
    public RepositoryItemState getState()
    {
        return state;
    }
}
