/*
 * Reports that an ACL already exists. It adds no state and only forwards securable, message and
 * optional cause, so catchers identify it by type.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.exception;

import com.ralnoro.lsaf.svcs.security.acl.client.AclSecurable;

public class AclExistsException extends AclException {
	private static final long serialVersionUID = 1L;

	public AclExistsException(AclSecurable aclSecurable, String message) {
		super(aclSecurable, message);
	}

	public AclExistsException(AclSecurable aclSecurable, String message, Throwable cause) {
		super(aclSecurable, message, cause);
	}

}
