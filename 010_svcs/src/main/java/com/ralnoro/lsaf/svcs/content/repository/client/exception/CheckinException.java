package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown by a checkin method of the {@link com.ralnoro.lsaf.svcs.content.repository.client.WorkingVersionProvider} interface, if
 * no checkin is possible.
 */
public class CheckinException extends RepositoryItemException
{
    /**
     * Adds no fields; path, message and optional cause all go to RepositoryItemException. Sits in
     * that family, apart from the runtime item exceptions such as the locked or deleted ones.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code CheckinException}.
     *
     * @param path    the path of the item where the checkin fails
     * @param message the detail message
     */
    public CheckinException(final String path, final String message)
    {
        super(path, message);
    }

    /**
     * Creates a {@code CheckinException}.
     *
     * @param path
     *     the path of the item where the checkin fails
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public CheckinException(final String path, final String message, final Throwable cause)
    {
        super(path, message, cause);
    }
}
