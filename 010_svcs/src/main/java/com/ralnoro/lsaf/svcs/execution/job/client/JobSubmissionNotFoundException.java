package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when a Job Submission cannot be found.
 *
 */
public class JobSubmissionNotFoundException extends AbstractCheckedException {

	/**
	 * Changing this value stops previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1L;

    /**
	 * @param message
	 */
	public JobSubmissionNotFoundException(String message) {
		super(message);
	}

    /**
     * Constructor.
     * @param _message
     * @param _cause
     */
    public JobSubmissionNotFoundException(String _message, Throwable _cause) {
        // Keeps the underlying cause of the failed lookup.
        super(_message, _cause);
    }
}
