/*
 * Signals an encryption failure, passing the given message and underlying cause unchanged to the
 * shared runtime exception base.
 */
package com.ralnoro.lsaf.svcs.security.crypto.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

public class EncryptionException extends AbstractRuntimeException {
	private static final long serialVersionUID = 1L;

	public EncryptionException(String message, Throwable cause) {
		super(message, cause);
	}

}
