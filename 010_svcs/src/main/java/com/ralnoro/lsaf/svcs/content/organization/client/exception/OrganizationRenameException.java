package com.ralnoro.lsaf.svcs.content.organization.client.exception;

/**
 * This exception occurs when the Organization is attempted to be renamed.
 * 
 */
public class OrganizationRenameException extends OrganizationException {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds no organization or name fields, so only the message identifies what failed to rename.
	 */
	public OrganizationRenameException(String message) {
		super(message);
	}

	public OrganizationRenameException(String message, Throwable cause) {
		super(message, cause);
	}
}
