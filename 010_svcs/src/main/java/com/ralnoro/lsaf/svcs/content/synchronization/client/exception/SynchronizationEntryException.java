package com.ralnoro.lsaf.svcs.content.synchronization.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Base class of the checked exceptions about one synchronization entry, identified by its path.
 */
public abstract class SynchronizationEntryException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	private final String path;

	public SynchronizationEntryException(final String path, final String message) {
		super(message);
		this.path = path;
	}

	public SynchronizationEntryException(final String path, final String message, final Throwable cause) {
		super(message, cause);
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
