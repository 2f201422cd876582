package com.ralnoro.lsaf.svcs.security.membership.client;

import com.ralnoro.lsaf.svcs.security.membership.server.MembershipMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

/**
 * Privileges used by membership operations
 * 
 */
public final class MembershipPrivileges {

	/**
	 * Holds constants only; the private constructor blocks instances. The privilege is built once,
	 * when the class is first loaded.
	 */
	private MembershipPrivileges() {
		
	}
	/**
	 * {@link Privilege} to manage the membership in a group
	 */
	public static final Privilege PRIVILEGE_MANAGE_MEMBERSHIP = PrivilegeUtils.generateLocalizedPrivilege(
			MembershipMessages.getAccessor(), "PRIVILEGE_MANAGE_MEMBERSHIP");
}
