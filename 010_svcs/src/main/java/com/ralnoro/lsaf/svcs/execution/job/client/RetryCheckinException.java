/*
 * Checked exception that passes its message, and optionally a cause, straight to
 * AbstractCheckedException without adding any state.
 */
package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class RetryCheckinException extends AbstractCheckedException {
	private static final long serialVersionUID = -5650456778133035666L;
	
	public RetryCheckinException(String message) {
		super(message);
	}

	public RetryCheckinException(String message, Throwable xcept) {
		super(message, xcept);
	}
}
