package com.ralnoro.lsaf.svcs.content.search.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * This exception occurs when a search cannot be performed or its results cannot be read.
 */
public class SearchException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public SearchException(final String message) {
		super(message);
	}

	public SearchException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
