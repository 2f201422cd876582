/*
 * Marker subtype of AclPrincipal for user principals; it adds no methods.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

public interface AclUser extends AclPrincipal {

}
