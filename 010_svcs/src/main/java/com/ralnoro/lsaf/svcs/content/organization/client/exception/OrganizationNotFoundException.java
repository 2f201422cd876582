package com.ralnoro.lsaf.svcs.content.organization.client.exception;

/**
 * This exception occurs when the organization is requested but cannot be found.
 */
public class OrganizationNotFoundException extends OrganizationException {
	private static final long serialVersionUID = 1L;

	public OrganizationNotFoundException(final String message) {
		super(message);
	}

	public OrganizationNotFoundException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
