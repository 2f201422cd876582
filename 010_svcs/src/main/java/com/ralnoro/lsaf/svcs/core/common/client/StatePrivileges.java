/*
 * Holds the privilege for managing state, built once at class load from the common message
 * accessor under the key PRIVILEGE_MANAGE_STATE; the class cannot be instantiated.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

import com.ralnoro.lsaf.svcs.core.common.server.CommonMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

public final class StatePrivileges
{
	private StatePrivileges()
	{
	}

	public static final Privilege PRIVILEGE_MANAGE_STATE = PrivilegeUtils.generateLocalizedPrivilege(CommonMessages
			.getAccessor(), "PRIVILEGE_MANAGE_STATE");
}
