/*
 * Reads and replaces the Acl of a securable object, or the AclContainer of a container securable.
 * Owners are changed apart from the entries, and for a container the owner of its default Acl can
 * be changed separately from its own owner. The update methods signal failure with
 * AclUpdateException.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

import com.ralnoro.lsaf.svcs.security.acl.client.exception.AclUpdateException;

public interface AclService {

  public Acl getAcl(AclSecurable securable);
  public AclContainer getAclContainer(AclContainerSecurable securable);
  public Acl updateAcl(AclSecurable securable, Acl acl) throws AclUpdateException;
  public AclContainer updateAclContainer(AclContainerSecurable securable, AclContainer aclc) throws AclUpdateException;
  public Acl updateAclOwner(AclSecurable securable, AclUser owner) throws AclUpdateException;
  public AclContainer updateAclContainerOwner(AclContainerSecurable securable, AclUser owner) throws AclUpdateException;
  public AclContainer updateAclContainerDefaultOwner(AclContainerSecurable securable, AclUser defaultOwner) throws AclUpdateException;

}
