/*
 * Exception for work item failures whose two constructors only pass a message, and optionally the
 * underlying cause, to the shared base exception.
 */
package com.ralnoro.hls.work.workitem.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

public class WorkItemException extends AbstractCheckedException {

	private static final long serialVersionUID = 5549027876931955966L;

	public WorkItemException(String s) {
		super(s);
	}
	
	public WorkItemException(String s, Throwable throwable) {
		super(s, throwable);
	}
}
