package com.ralnoro.lsaf.svcs.content.organization.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Base class of the checked exceptions of the organization service.
 */
public abstract class OrganizationException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public OrganizationException(final String message) {
		super(message);
	}

	public OrganizationException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
