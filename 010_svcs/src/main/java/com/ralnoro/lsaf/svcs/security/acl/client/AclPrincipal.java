/*
 * A principal that gives a name and can be ordered against other ACL principals; equals and
 * hashCode are declared again here.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

public interface AclPrincipal extends Principal, Comparable<AclPrincipal> {
  public String getPrincipalName();
  public boolean equals(Object obj);
  public int hashCode();
}
