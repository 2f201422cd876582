package com.ralnoro.lsaf.svcs.security.privilege.server;

import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;

import org.springframework.context.support.MessageSourceAccessor;

/**
 * Stand-in for the platform's PrivilegeUtils, which builds the privilege constants of the
 * *Privileges classes. The key is the privilege's identifier and name; its description is the
 * accessor's text for the key (the key itself with the stand-in message sources).
 */
public final class PrivilegeUtils
{
	private PrivilegeUtils()
	{
	}

	public static Privilege generateLocalizedPrivilege(MessageSourceAccessor accessor, String key)
	{
		return new Privilege(key, key, accessor.getMessage(key, key));
	}
}
