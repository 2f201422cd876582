/*
 * User principal for an unknown user. It passes its own object type, and optionally a principal
 * id, to AclPrincipalUnknown.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

/**
 * Represents an unknown user.
 *
 */
public class AclUserUnknown extends AclPrincipalUnknown implements AclUser {
  public static final String OBJECT_TYPE = "sas:aclUserUnknown"; 
  private static final long serialVersionUID = 1L;

  public AclUserUnknown(){
    super(OBJECT_TYPE);
  }
  
  public AclUserUnknown(String principalId) {
    super(OBJECT_TYPE,principalId);
  }

}
