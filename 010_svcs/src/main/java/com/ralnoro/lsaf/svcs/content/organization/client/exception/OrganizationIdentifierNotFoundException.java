/*
 * Signals that no organization has a given identifier, and keeps that identifier so a caller can
 * report it without parsing the message.
 */
package com.ralnoro.lsaf.svcs.content.organization.client.exception;

/**
 * This exception occurs when no organization exists with a given identifier.
 */
public class OrganizationIdentifierNotFoundException extends OrganizationNotFoundException {
	private static final long serialVersionUID = 1L;

	/**
	 * Stored apart from the message; it is null if the caller passes null.
	 */
	private final String identifier;

	public OrganizationIdentifierNotFoundException(final String identifier, final String message) {
		super(message);
		this.identifier = identifier;
	}

	public OrganizationIdentifierNotFoundException(final String identifier, final String message, final Throwable cause) {
		super(message, cause);
		this.identifier = identifier;
	}

	public String getIdentifier() {
		return identifier;
	}
}
