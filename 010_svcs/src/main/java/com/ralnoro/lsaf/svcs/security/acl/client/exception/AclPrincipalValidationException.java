/*
 * Validation failure tied to one principal. It records the offending AclPrincipal alongside the
 * securable, message and cause that AclValidationException already holds, and is the shared parent
 * of the owner and default-owner variants.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.exception;

import com.ralnoro.lsaf.svcs.security.acl.client.AclPrincipal;
import com.ralnoro.lsaf.svcs.security.acl.client.AclSecurable;

public class AclPrincipalValidationException extends AclValidationException {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Assigned once in either constructor and never changed; no null check is made.
	 */
	private final AclPrincipal invalidAclPrincipal;
	
	public AclPrincipalValidationException(AclSecurable aclSecurable, AclPrincipal invalidAclPrincipal, String message) {
		super(aclSecurable, message);
		this.invalidAclPrincipal = invalidAclPrincipal;
	}

	public AclPrincipalValidationException(AclSecurable aclSecurable, AclPrincipal invalidAclPrincipal, String message, Throwable cause) {
		super(aclSecurable, message, cause);
		this.invalidAclPrincipal = invalidAclPrincipal;
	}

	public AclPrincipal getInvalidAclPrincipal() {
		return this.invalidAclPrincipal;
	}

}
