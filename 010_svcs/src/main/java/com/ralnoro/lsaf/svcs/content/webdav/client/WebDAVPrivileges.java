/*
 * Holds one Privilege constant, built once at class load by PrivilegeUtils from the WebDAV message
 * accessor and the key PRIVILEGE_WEBDAV_ACCESS.
 */
package com.ralnoro.lsaf.svcs.content.webdav.client;

import com.ralnoro.lsaf.svcs.content.webdav.impl.WebDAVMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

public final class WebDAVPrivileges {
    /**
     * Private so the class stays a static holder.
     */
    private WebDAVPrivileges() {
    }

    public static final Privilege PRIVILEGE_WEBDAV_ACCESS = PrivilegeUtils.generateLocalizedPrivilege(
            WebDAVMessages.getAccessor(), "PRIVILEGE_WEBDAV_ACCESS");
}
