/*
 * Group principal for an unknown group. It passes its own object type, and optionally a principal
 * id, to AclPrincipalUnknown.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

/**
 * Class representing an unknown group.
 *
 */
public class AclGroupUnknown extends AclPrincipalUnknown implements AclGroup {
  public static final String OBJECT_TYPE = "sas:aclGroupUnknown";
  private static final long serialVersionUID = 1L;
  
  public AclGroupUnknown() {
    super(OBJECT_TYPE);
  }
  
  public AclGroupUnknown(String principalId) {
    super(OBJECT_TYPE,principalId);
  }
}
