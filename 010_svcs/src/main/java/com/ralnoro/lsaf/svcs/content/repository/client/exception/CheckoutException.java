package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown by a checkout method of the {@link com.ralnoro.lsaf.svcs.content.repository.client.WorkingVersionProvider} interface, if
 * no checkout is possible.
 */
public class CheckoutException extends RepositoryItemException
{
    /**
     * A failed checkout; an item already checked out is reported by AlreadyCheckedoutException
     * instead, which extends CheckedoutException and is not caught together with this one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code CheckoutException}.
     *
     * @param path    the path of the item where the checkout fails
     * @param message the detail message
     */
    public CheckoutException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code CheckoutException}.
     *
     * @param path
     *     the path of the item where the checkout fails
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public CheckoutException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
