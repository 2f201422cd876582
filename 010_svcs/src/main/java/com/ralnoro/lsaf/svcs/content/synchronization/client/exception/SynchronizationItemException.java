package com.ralnoro.lsaf.svcs.content.synchronization.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Base class of the checked exceptions about one synchronization item, identified by its path.
 */
public abstract class SynchronizationItemException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	private final String path;

	public SynchronizationItemException(final String path, final String message) {
		super(message);
		this.path = path;
	}

	public SynchronizationItemException(final String path, final String message, final Throwable cause) {
		super(message, cause);
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
