/*
 * Marker subtype of Securable that AclService and BatchAclService take when they read or change an
 * Acl.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

import com.ralnoro.lsaf.svcs.security.authorization.client.Securable;

public interface AclSecurable extends Securable {

}
