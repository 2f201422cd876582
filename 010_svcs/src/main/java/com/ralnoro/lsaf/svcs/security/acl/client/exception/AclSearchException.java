/*
 * Search failure carrying only a message. It extends AbstractCheckedException directly, so a catch
 * of AclException does not catch it.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class AclSearchException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	public AclSearchException(String message) {
		super(message);
	}

}
