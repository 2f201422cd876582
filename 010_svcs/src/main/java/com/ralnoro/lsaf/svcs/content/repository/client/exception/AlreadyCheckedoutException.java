package com.ralnoro.lsaf.svcs.content.repository.client.exception;

import java.util.List;

/**
 * Exception thrown by a checkout method of the {@link com.ralnoro.lsaf.svcs.content.repository.client.WorkingVersionProvider} interface, if the
 * item is already checked out or there are already checked out descendants.
 */
public class AlreadyCheckedoutException extends CheckedoutException
{
    private static final long serialVersionUID = 1L;

    /**
     * Creates an {@code AlreadyCheckedoutException}.
     *
     * @param path    the path of the item that is already checked out
     * @param message the detail message
     */
    public AlreadyCheckedoutException(final String path, final String message)
    {
        // The parent builds a one-element checked-out list holding this path, so
        // getCheckedOutPaths never comes back empty here.
        super(path, message);
    }

    /**
     * Creates an {@code AlreadyCheckedoutException}.
     *
     * @param path            the path of the item that is already checked out
     * @param checkedOutPaths the checked out descendants
     * @param message         the detail message
     */
    public AlreadyCheckedoutException(final String path, final List<String> checkedOutPaths, final String message)
    {
        // The list is stored as given, not copied, and the path itself is not added to it.
        super(path, checkedOutPaths, message);
    }

    /**
     * Creates an {@code AlreadyCheckedoutException}.
     *
     * @param path
     *     the path of the item that is already checked out
     * @param checkedOutPaths
     *     the checked out descendants
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public AlreadyCheckedoutException(final String path, final List<String> checkedOutPaths, final String message, final Throwable cause)
    {
        // Same as above, with the underlying failure passed on as the cause.
        super(path, checkedOutPaths, message, cause);
    }
}
