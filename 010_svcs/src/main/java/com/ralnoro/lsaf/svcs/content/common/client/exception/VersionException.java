package com.ralnoro.lsaf.svcs.content.common.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * This exception occurs when a version cannot be used or created, e.g. an invalid version label.
 */
public class VersionException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public VersionException(final String message) {
		super(message);
	}

	public VersionException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
