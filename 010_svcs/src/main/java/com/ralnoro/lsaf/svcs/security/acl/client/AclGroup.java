/*
 * Marker subtype of AclPrincipal for group principals; it adds no methods.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

public interface AclGroup extends AclPrincipal {

}
