package com.ralnoro.lsaf.svcs.security.role.client;

import com.ralnoro.lsaf.svcs.security.privilege.client.PrivilegeContext;

/**
 * Represents a context to which a role can be granted privileges.
 *
 */
public interface RoleContext extends PrivilegeContext {

}
