/*
 * Reports a failed ACL update. It adds no state of its own and forwards securable, message and
 * optional cause to AclException unchanged.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.exception;

import com.ralnoro.lsaf.svcs.security.acl.client.AclSecurable;

public class AclUpdateException extends AclException {
	private static final long serialVersionUID = 1L;

	public AclUpdateException(AclSecurable aclSecurable, String message) {
		super(aclSecurable, message);
	}

	public AclUpdateException(AclSecurable aclSecurable, String message, Throwable cause) {
		super(aclSecurable, message, cause);
	}

}
