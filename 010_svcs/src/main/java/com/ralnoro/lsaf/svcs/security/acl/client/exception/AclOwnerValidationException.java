/*
 * Principal validation failure for an ACL owner. It adds nothing beyond
 * AclPrincipalValidationException, so a catch of that parent or of AclValidationException also
 * catches it.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.exception;

import com.ralnoro.lsaf.svcs.security.acl.client.AclPrincipal;
import com.ralnoro.lsaf.svcs.security.acl.client.AclSecurable;

public class AclOwnerValidationException extends AclPrincipalValidationException {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The invalid principal is stored by the parent and read back through getInvalidAclPrincipal.
	 */
	public AclOwnerValidationException(AclSecurable aclSecurable, AclPrincipal invalidAclPrincipal, String message) {
		super(aclSecurable, invalidAclPrincipal, message);
	}

	public AclOwnerValidationException(AclSecurable aclSecurable, AclPrincipal invalidAclPrincipal, String message, Throwable cause) {
		super(aclSecurable, invalidAclPrincipal, message, cause);
	}
	
}
