package com.ralnoro.lsaf.svcs.security.membership.client;

import com.ralnoro.lsaf.svcs.core.common.client.Referenceable;

/**
 * MembershipContext represents the scope of a group. Only users with the {@link MembershipPrivileges#PRIVILEGE_MANAGE_MEMBERSHIP}
 * on this context will be able to modify the group membership.<br>
 * For example, members of application groups in an application context will require the {@link MembershipPrivileges#PRIVILEGE_MANAGE_MEMBERSHIP}
 * to be present in the application context.
 * 
 * MembershipContext is an opaque reference to the real context it represents (application, folder, ...).
 * 
 */
public interface MembershipContext extends Referenceable {
}
