package com.ralnoro.lsaf.svcs.security.user.client;

import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;
import com.ralnoro.lsaf.svcs.security.user.server.UserMessages;

/**
 * User related privileges for the Security Service.
 */
public final class UserPrivileges {
	/**
	 * Holds constants only. All three privileges are built during class initialisation from
	 * UserMessages. This client class needs server-side PrivilegeUtils to be loadable.
	 */
	private UserPrivileges() {
	}

	/**
	 * With this privilege a user can manage the account information of other users. User accounts can be activated, locked, unlocked etc.
	 */
	public static final Privilege PRIVILEGE_MANAGE_USER_ACCOUNTS = PrivilegeUtils.generateLocalizedPrivilege(UserMessages
		.getAccessor(), "PRIVILEGE_MANAGE_USER_ACCOUNTS");

	/**
	 * With this privilege a user can create, modify and delete other users.
	 */
	public static final Privilege PRIVILEGE_MANAGE_USERS = PrivilegeUtils.generateLocalizedPrivilege(UserMessages.getAccessor(),
		"PRIVILEGE_MANAGE_USERS");

	/**
	 * With this privilege a user can view other users.
	 */
	public static final Privilege PRIVILEGE_VIEW_USERS = PrivilegeUtils.generateLocalizedPrivilege(UserMessages.getAccessor(),
		"PRIVILEGE_VIEW_USERS");
}
