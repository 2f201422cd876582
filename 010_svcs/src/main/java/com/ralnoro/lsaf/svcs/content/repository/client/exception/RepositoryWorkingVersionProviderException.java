package com.ralnoro.lsaf.svcs.content.repository.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * Exception signaling a failure of the repository working version provider.
 */
public class RepositoryWorkingVersionProviderException extends AbstractRuntimeException
{
    /**
     * Extends AbstractRuntimeException directly rather than a repository exception type, and
     * carries no path, only a message and optional cause.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryWorkingVersionProviderException}.
     *
     * @param message
     *     the detail message
     */
    public RepositoryWorkingVersionProviderException(final String message)
    {
        super(message);
    }

    /**
     * Creates a {@code RepositoryWorkingVersionProviderException}.
     *
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception
     */
    public RepositoryWorkingVersionProviderException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
