package com.ralnoro.lsaf.svcs.content.repository.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;

/**
 * Exception thrown by the batch methods of the {@link com.ralnoro.lsaf.svcs.content.repository.client.WorkingVersionProvider} interface.
 */
public abstract class BatchRepositoryException extends RepositoryException
{
    /**
     * Abstract, so callers catch this type to handle any batch failure and read its action status.
     */
    private static final long serialVersionUID = 1L;

    private final ActionStatus actionStatus;

    /**
     * Creates a {@code BatchRepositoryException}.
     *
     * @param actionStatus
     *     the action status
     * @param message
     *     the detail message
     */
    public BatchRepositoryException(final ActionStatus actionStatus, final String message)
    {
        // No constructor takes a cause; only the message reaches the parent.
        super(message);
        this.actionStatus = actionStatus;
    }

    /**
     * The action status
     *
     * @return the action status
     */
    public ActionStatus getActionStatus()
    {
        return actionStatus;
    }
}
