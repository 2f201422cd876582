/*
 * ProcessFlowElementSetupException subtype with the same two constructors, forwarding the encoded
 * message and optional cause unchanged; handlers that catch the parent also catch it.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

public class ProcessFlowElementSignalSetupException extends ProcessFlowElementSetupException {

	private static final long serialVersionUID = 6623926406620375784L;

	public ProcessFlowElementSignalSetupException(String encodedExceptionMessage) {
		super(encodedExceptionMessage);
	}

	public ProcessFlowElementSignalSetupException(String encodedExceptionMessage, Throwable cause) {
		super(encodedExceptionMessage, cause);
	}

}
