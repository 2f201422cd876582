/*
 * Principal validation failure for a default ACL owner. It is a sibling of
 * AclOwnerValidationException, so catching that one does not catch this; catch
 * AclPrincipalValidationException for both.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.exception;

import com.ralnoro.lsaf.svcs.security.acl.client.AclPrincipal;
import com.ralnoro.lsaf.svcs.security.acl.client.AclSecurable;

public class DefaultAclOwnerValidationException extends AclPrincipalValidationException {
	private static final long serialVersionUID = 1L;

	public DefaultAclOwnerValidationException(AclSecurable aclSecurable, AclPrincipal invalidAclPrincipal, String message) {
		super(aclSecurable, invalidAclPrincipal, message);
	}

	public DefaultAclOwnerValidationException(AclSecurable aclSecurable, AclPrincipal invalidAclPrincipal, String message, Throwable cause) {
		super(aclSecurable, invalidAclPrincipal, message, cause);
	}
	
}
