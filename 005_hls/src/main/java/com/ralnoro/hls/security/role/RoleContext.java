package com.ralnoro.hls.security.role;

import com.ralnoro.hls.security.privilege.PrivilegeContext;

/**
 * An object in whose scope roles are defined and assigned.
 */
public interface RoleContext extends PrivilegeContext {
}
