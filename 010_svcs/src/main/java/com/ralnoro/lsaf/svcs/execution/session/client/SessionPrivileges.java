/*
 * Holds the privilege constants for session management, each built once at class initialization by
 * PrivilegeUtils from a key looked up through the SessionMessages accessor.
 */
package com.ralnoro.lsaf.svcs.execution.session.client;

import com.ralnoro.lsaf.svcs.execution.session.impl.SessionMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

/**
 * The privileges class defines specific privileges for client session management
 * 
 */
public final class SessionPrivileges {

    /**
     * The private constructor keeps this a holder of static constants with no instances.
     */
    private SessionPrivileges() {
        // cannot instantiate this class
    }
    

    public static final Privilege PRIVILEGE_SUBMIT_SESSION = PrivilegeUtils.generateLocalizedPrivilege(
           SessionMessages.getAccessor(), "PRIVILEGE_SUBMIT_SESSION");

    public static final Privilege PRIVILEGE_MANAGE_ALL_SESSIONS = PrivilegeUtils.generateLocalizedPrivilege(
            SessionMessages.getAccessor(), "PRIVILEGE_MANAGE_ALL_SESSIONS");

  

}
