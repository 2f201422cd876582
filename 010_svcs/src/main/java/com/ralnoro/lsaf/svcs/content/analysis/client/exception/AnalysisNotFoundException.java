package com.ralnoro.lsaf.svcs.content.analysis.client.exception;

/**
 * This exception occurs when an analysis is requested but cannot be found.
 */
public class AnalysisNotFoundException extends AnalysisException {
	private static final long serialVersionUID = 1L;

	public AnalysisNotFoundException(final String message) {
		super(message);
	}

	public AnalysisNotFoundException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
