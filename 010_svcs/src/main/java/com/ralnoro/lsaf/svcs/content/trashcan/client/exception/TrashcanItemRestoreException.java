package com.ralnoro.lsaf.svcs.content.trashcan.client.exception;

/**
 * This exception occurs when a trashcan item cannot be restored to the path it was deleted from.
 */
public class TrashcanItemRestoreException extends TrashcanItemException {
	private static final long serialVersionUID = 1L;

	private final String path;

	public TrashcanItemRestoreException(final String path, final String message) {
		super(message);
		this.path = path;
	}

	public TrashcanItemRestoreException(final String path, final String message, final Throwable cause) {
		super(message, cause);
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
