/*
 * Message-only subtype of InvalidProcessFlowOwnerException, so any handler for that parent type
 * also catches it.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

public class ProcessFlowOwnerChangedException extends InvalidProcessFlowOwnerException {

	private static final long serialVersionUID = 2447096229205281633L;

	public ProcessFlowOwnerChangedException(String message) {
		super(message);
	}

}
