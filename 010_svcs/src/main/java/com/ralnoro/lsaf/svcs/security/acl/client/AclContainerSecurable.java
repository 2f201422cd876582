/*
 * Marker subtype of AclSecurable that AclService takes for its container-level calls.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

public interface AclContainerSecurable extends AclSecurable {

}
