package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when there is a general exception while deleting an Job Submission.
 *
 */
public class JobSubmissionDeleteException extends AbstractCheckedException {

	/**
	 * Changing this value stops previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 * @param _message The error message.
	 */
	public JobSubmissionDeleteException(String _message) {
		super(_message);
	}

    /**
     * Constructor.
     * @param _message The error message.
     * @param _cause The root cause.
     */
    public JobSubmissionDeleteException(String _message, Throwable _cause) {
        // Keeps the root cause so the caller can see why the delete failed.
        super(_message, _cause);
    }
}
