package com.ralnoro.lsaf.svcs.security.privilege.client;

import com.ralnoro.lsaf.svcs.security.authorization.client.Securable;

/**
 * Represents a context that privileges can be applied to.
 */
public interface PrivilegeContext extends Securable {

}
