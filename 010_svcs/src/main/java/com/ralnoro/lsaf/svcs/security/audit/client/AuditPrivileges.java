package com.ralnoro.lsaf.svcs.security.audit.client;

import com.ralnoro.lsaf.svcs.security.audit.server.AuditMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

/*
 * Enumeration of audit related privileges exposed to the framework.
 */
public final class AuditPrivileges {
	/**
	 * Holds only constants, so it is never instantiated.
	 */
	private AuditPrivileges() {
		// hide the default public constructor
	}

	/**
	 * Built once when the class loads. Each key is resolved through AuditMessages.getAccessor().
	 */
	public static final Privilege PRIVILEGE_AUDIT_VIEWING = PrivilegeUtils.generateLocalizedPrivilege(AuditMessages.getAccessor(), "PRIVILEGE_AUDIT_VIEWING");
	public static final Privilege PRIVILEGE_AUDIT_REPORTING = PrivilegeUtils.generateLocalizedPrivilege(AuditMessages.getAccessor(), "PRIVILEGE_AUDIT_REPORTING");
	
}
