/*
 * Holds one privilege constant, built once at class initialization by PrivilegeUtils from the
 * SubscriptionMessages accessor and a key. The private constructor prevents instances.
 */
package com.ralnoro.lsaf.svcs.messaging.subscription.client;

import com.ralnoro.lsaf.svcs.messaging.subscription.server.SubscriptionMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

public final class SubscriptionPrivileges {

	private SubscriptionPrivileges() {}
	
	public static final Privilege PRIVILEGE_MANAGE_ALL_SUBSCRIPTIONS = PrivilegeUtils.generateLocalizedPrivilege(
			SubscriptionMessages.getAccessor(), "PRIVILEGE_MANAGE_ALL_SUBSCRIPTIONS");
}
