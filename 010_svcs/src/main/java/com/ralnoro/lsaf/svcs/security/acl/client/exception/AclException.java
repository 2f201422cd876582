/*
 * Abstract base for ACL exceptions that carry the AclSecurable the failing operation concerned,
 * plus a message and optional cause. Subclasses forward to one of its two constructors.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;
import com.ralnoro.lsaf.svcs.security.acl.client.AclSecurable;

public abstract class AclException extends AbstractCheckedException {
	private static final long serialVersionUID = 1L;

	/**
	 * Set once by either constructor and never changed; no null check is made, so it may be null.
	 */
	private final AclSecurable aclSecurable;
	
	public AclException(AclSecurable aclSecurable, String message) {
		super(message);
		this.aclSecurable = aclSecurable;
	}

	public AclException(AclSecurable aclSecurable, String message, Throwable cause) {
		super(message, cause);
		this.aclSecurable = aclSecurable;
	}

	public AclSecurable getAclSecurable() {
		return this.aclSecurable;
	}	
	
}
