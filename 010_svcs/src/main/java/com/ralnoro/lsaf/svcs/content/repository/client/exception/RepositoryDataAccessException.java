package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Generic exception signaling that access to the underlying data is not possible.
 */
public class RepositoryDataAccessException extends RepositoryRuntimeException
{
    /**
     * Carries no path, unlike the item exceptions; only a message and optional cause reach
     * RepositoryRuntimeException, so nothing here identifies which item failed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryDataAccessException}.
     *
     * @param message
     *     the detail message
     */
    public RepositoryDataAccessException(final String message)
    {
        super(message);
    }

    /**
     * Creates a {@code RepositoryDataAccessException}.
     *
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception
     */
    public RepositoryDataAccessException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
