package com.ralnoro.lsaf.svcs.content.analysis.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Base class of the checked exceptions of the analysis services.
 */
public abstract class AnalysisException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public AnalysisException(final String message) {
		super(message);
	}

	public AnalysisException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
