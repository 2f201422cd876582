package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Checked exception for a task setup that cannot be found. It takes a message and optionally the
 * underlying cause.
 */
public class ProcessTaskSetupNotFoundException extends AbstractCheckedException {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 6623926406620375784L;

	/**
	 * Constructor for the ProcessTaskSetupNotFoundException exception
	 * @param message - exception message
	 */
	public ProcessTaskSetupNotFoundException(final String message) {
		super(message);
	}

	/**
	 * Constructor for the ProcessTaskSetupNotFoundException exception
	 * @param message - exception message
	 * @param cause - cause of this exception
	 */
	public ProcessTaskSetupNotFoundException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
