package com.ralnoro.lsaf.svcs.scheduler.client;

import com.ralnoro.lsaf.svcs.scheduler.server.SchedulerMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

/**
 * Both privileges are resolved once, when the class is initialized, from the scheduler message
 * accessor. Each key string matches its field name.
 */
public final class SchedulerPrivileges {
    private SchedulerPrivileges() {
    }

    /**
     * Allows the user to manage their own schedules, but not others.
     */
    public static final Privilege PRIVILEGE_MANAGE_SCHEDULES = PrivilegeUtils.generateLocalizedPrivilege(
            SchedulerMessages.getAccessor(), "PRIVILEGE_MANAGE_SCHEDULES");

    /**
     * Allows the user to manage all schedules.
     */
    public static final Privilege PRIVILEGE_MANAGE_ALL_SCHEDULES = PrivilegeUtils.generateLocalizedPrivilege(
            SchedulerMessages.getAccessor(), "PRIVILEGE_MANAGE_ALL_SCHEDULES");
}
