package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception signaling an invalid state on a content item.
 */
public class RepositoryItemInvalidStateException extends RepositoryItemRuntimeException
{
    /**
     * Carries no RepositoryItemState, unlike RepositoryItemIllegalStateException; callers needing
     * the offending state get it only from that type. Only path, message and cause reach the
     * parent.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryItemInvalidStateException}.
     *
     * @param path
     *     the path of the invalid content item
     * @param message
     *     the detail message
     */
    public RepositoryItemInvalidStateException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryItemInvalidStateException}.
     *
     * @param path
     *     the path of the invalid content item
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemInvalidStateException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
