/*
 * Holds one localized privilege constant for creating internal messages. It is built once when the
 * class loads, from the internal-message message accessor and a resource key.
 */
package com.ralnoro.lsaf.svcs.messaging.system.client;

import com.ralnoro.lsaf.svcs.messaging.system.impl.InternalMessageMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

public final class InternalMessagePrivileges {

    /**
     * Private so the class serves only as a constant holder and is never instantiated.
     */
    private InternalMessagePrivileges() {
    }

    public static final Privilege PRIVILEGE_CREATE_MESSAGE = PrivilegeUtils.generateLocalizedPrivilege(
            InternalMessageMessages.getAccessor(), "PRIVILEGE_CREATE_MESSAGE");
}
