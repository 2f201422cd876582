/*
 * Holds the role-management privilege as a constant, built once at class load from the role
 * message accessor; the private constructor blocks instantiation.
 */
package com.ralnoro.lsaf.svcs.security.role.client;

import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;
import com.ralnoro.lsaf.svcs.security.role.server.RoleMessages;

public final class RolePrivileges {

    private RolePrivileges() {
    }

    public static final Privilege PRIVILEGE_MANAGE_ROLES = PrivilegeUtils.generateLocalizedPrivilege(RoleMessages.getAccessor(), "PRIVILEGE_MANAGE_ROLES");

}
