/*
 * Parent for ACL validation failures; AclPrincipalValidationException and its owner variants
 * extend it. It forwards securable, message and optional cause to AclException unchanged.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.exception;

import com.ralnoro.lsaf.svcs.security.acl.client.AclSecurable;

public class AclValidationException extends AclException {
	private static final long serialVersionUID = 1L;

	public AclValidationException(AclSecurable aclSecurable, String message) {
		super(aclSecurable, message);
	}

	public AclValidationException(AclSecurable aclSecurable, String message, Throwable cause) {
		super(aclSecurable, message, cause);
	}
	
}
