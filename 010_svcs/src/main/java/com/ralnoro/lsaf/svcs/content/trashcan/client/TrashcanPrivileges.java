package com.ralnoro.lsaf.svcs.content.trashcan.client;

import com.ralnoro.lsaf.svcs.content.trashcan.impl.TrashcanMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

/**
 * Defines the privileges used for trashcan operations.
 *
 */
public final class TrashcanPrivileges {

    /**
     * Never instantiated. The two privileges below are built once, when the class is initialised,
     * from keys resolved through the TrashcanMessages accessor.
     */
    private TrashcanPrivileges() {
        // private constructor
    }

    /**
     * Privilege to restore items from the trash
     */
    public static final Privilege PRIVILEGE_RESTORE = PrivilegeUtils.generateLocalizedPrivilege(
            TrashcanMessages.getAccessor(), "PRIVILEGE_RESTORE");

    /**
     * Privilege to permanently delete items in the trash
     */
    public static final Privilege PRIVILEGE_PERMANENTLY_DELETE = PrivilegeUtils.generateLocalizedPrivilege(
        TrashcanMessages.getAccessor(), "PRIVILEGE_PERMANENTLY_DELETE");
}
