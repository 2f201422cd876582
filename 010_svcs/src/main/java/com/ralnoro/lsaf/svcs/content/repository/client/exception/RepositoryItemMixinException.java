package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if adding or modifying a mixin type of a content item failed.
 */
public class RepositoryItemMixinException extends RepositoryItemRuntimeException
{
    /**
     * Covers both adding and modifying a mixin type, and the type alone does not tell which of the
     * two failed. Extends the runtime item exception; adds no fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code RepositoryItemMixinException}.
     *
     * @param path
     *     the path of the content item where mixin add or modify failed
     * @param message
     *     the detail message
     */
    public RepositoryItemMixinException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code RepositoryItemMixinException}.
     *
     * @param path
     *     the path of the content item where mixin add or modify failed
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemMixinException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
