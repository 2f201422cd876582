package com.ralnoro.lsaf.svcs.security.group.client;

import com.ralnoro.lsaf.svcs.security.principal.client.PrincipalContext;

/**
 * The context for a group's nested membership.
 * 
 */
public interface GroupContext extends PrincipalContext {

}
