package com.ralnoro.lsaf.svcs.content.trashcan.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * This exception occurs when a search for trashcan items fails.
 */
public class TrashcanItemSearchException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public TrashcanItemSearchException(final String message) {
		super(message);
	}

	public TrashcanItemSearchException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
