package com.ralnoro.lsaf.svcs.content.repository.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;

/**
 * Exception thrown by the batch checkin method of the {@link com.ralnoro.lsaf.svcs.content.repository.client.WorkingVersionProvider} interface, if no
 * checkin is possible.
 */
public class BatchCheckinException extends BatchRepositoryException
{
    /**
     * Adds no fields of its own; the action status and message are kept by the abstract batch
     * parent.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a {@code BatchCheckinException}.
     *
     * @param actionStatus the action status
     * @param message      the detail message
     */
    public BatchCheckinException(final ActionStatus actionStatus, final String message)
    {
        super(actionStatus, message);
    }
}
