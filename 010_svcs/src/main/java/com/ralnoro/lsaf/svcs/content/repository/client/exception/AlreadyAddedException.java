package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown by an add method of the {@link com.ralnoro.lsaf.svcs.content.repository.client.WorkingVersionProvider} interface, if the container
 * is already added or there are already checked out descendants.
 */
public class AlreadyAddedException extends CheckedoutException
{
    /**
     * Only a path-and-message constructor exists, so the inherited checked-out list always holds
     * exactly this one path.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an {@code AlreadyAddedException}.
     *
     * @param path    the path of the item that is already added
     * @param message the detail message
     */
    public AlreadyAddedException(final String path, final String message)
    {
        super(path, message);
    }
}
