package com.ralnoro.lsaf.svcs.security.audit.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when the audit entries of a query cannot be retrieved. Carries the path the search was
 * about, which may be null.
 */
public class AuditEntrySearchException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	private final String path;

	public AuditEntrySearchException(String path, String message) {
		super(message);
		this.path = path;
	}

	public AuditEntrySearchException(String path, String message, Throwable cause) {
		super(message, cause);
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
