/*
 * Signals that one trashcan item could not be permanently deleted, and keeps that item's path
 * alongside the message and optional cause.
 */
package com.ralnoro.lsaf.svcs.content.trashcan.client.exception;

/**
 * This exception occurs when a trashcan item cannot be permanently deleted.
 */
public class TrashcanItemDeleteException extends TrashcanItemException {
	private static final long serialVersionUID = 1L;

	/**
	 * Final, so the path is fixed by whichever constructor ran.
	 */
	private final String path;

	public TrashcanItemDeleteException(final String path, final String message) {
		super(message);
		this.path = path;
	}

	public TrashcanItemDeleteException(final String path, final String message, final Throwable cause) {
		super(message, cause);
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
