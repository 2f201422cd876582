/*
 * Applies ACL and owner changes to one securable or to a set of them, and reports the outcome as
 * an ActionStatus instead of throwing. Container updates take flags that choose which parts to
 * apply and whether to overwrite all targets. Owner changes take both a destination owner id and
 * an AclUser.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;

import java.util.Set;

public interface BatchAclService {

  public ActionStatus updateAcl(AclSecurable securable, Acl acl);
  public ActionStatus updateAclContainer(AclContainerSecurable securable, AclContainer aclc, boolean overwriteAllTargets, boolean updateAcl, boolean updateDefaultAcl, boolean updateDefaultOwner);
  public ActionStatus updateAclOwner(Set<? extends AclSecurable> securables, String destinationOwnerID, AclUser destinationOwner, boolean overwriteAllTargets);
  public ActionStatus updateAclDefaultOwner(Set<? extends AclContainerSecurable> securables, String destinationDefaultOwnerID, AclUser destinationDefaultOwner, boolean overwriteAllTargets);

}
