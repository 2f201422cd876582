/*
 * Checked exception whose four constructors pass an error code, optionally a message and
 * optionally a cause, straight to AbstractCheckedException.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class TaskNotFoundException extends AbstractCheckedException {

	private static final long serialVersionUID = 1L;
	
	public TaskNotFoundException(String errorcode) {
		super(errorcode);
	}

	public TaskNotFoundException(String errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	/**
	 * The only constructor that takes a code, a message and a cause together.
	 */
	public TaskNotFoundException(String errorCode, String errorMessage, Throwable cause) {
		super(errorCode, errorMessage, cause);
	}

	public TaskNotFoundException(String errorcode, String errorMessage) {
		super(errorcode, errorMessage);
	}
}
