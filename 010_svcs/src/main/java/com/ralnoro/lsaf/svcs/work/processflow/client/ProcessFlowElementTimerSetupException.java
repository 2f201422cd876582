/*
 * ProcessFlowElementSetupException subtype with the same two constructors, forwarding the encoded
 * message and optional cause unchanged; handlers that catch the parent also catch it.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

public class ProcessFlowElementTimerSetupException extends ProcessFlowElementSetupException {

	private static final long serialVersionUID = 6623926406620375784L;

	public ProcessFlowElementTimerSetupException(String encodedExceptionMessage) {
		super(encodedExceptionMessage);
	}

	public ProcessFlowElementTimerSetupException(String encodedExceptionMessage, Throwable cause) {
		super(encodedExceptionMessage, cause);
	}

}
