/*
 * Sibling of WorkItemException rather than a subclass, so catching WorkItemException does not
 * catch it; its constructors only forward the message and optional cause.
 */
package com.ralnoro.hls.work.workitem.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

public class WorkItemNotFoundException extends AbstractCheckedException {

	private static final long serialVersionUID = -8399335608901377573L;

	public WorkItemNotFoundException(String s) {
		super(s);
	}

	public WorkItemNotFoundException(String s, Throwable throwable) {
		super(s, throwable);
	}

}
