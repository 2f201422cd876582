package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown by the undo check out method of the {@link com.ralnoro.lsaf.svcs.content.repository.client.WorkingVersionProvider} interface,
 * if no undo checkout is possible.
 */
public class UndoCheckoutException extends RepositoryItemException
{
    /**
     * Adds no fields; path, message and cause go to RepositoryItemException, the same parent as
     * the checkin and checkout exceptions, so one catch covers all three.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an {@code UndoCheckoutException}.
     *
     * @param path    the path of the item where the undo checkout fails
     * @param message the detail message
     */
    public UndoCheckoutException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates an {@code UndoCheckoutException}.
     *
     * @param path
     *     the path of the item where the undo checkout fails
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public UndoCheckoutException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
