package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Checked exception for a process flow lookup that matches nothing. It takes a message and
 * optionally the underlying cause.
 */
public class ProcessFlowNotFoundException extends AbstractCheckedException {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 6623926406620375784L;

	/**
	 * Constructor for the ProcessFlowNotFoundException exception
	 * @param message - exception message
	 */
	public ProcessFlowNotFoundException(final String message) {
		super(message);
	}

	/**
	 * Constructor for the ProcessFlowNotFoundException exception
	 * @param message - exception message
	 * @param cause - cause of this exception
	 */
	public ProcessFlowNotFoundException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
