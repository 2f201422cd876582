/*
 * Stands for the owner placeholder principal in an ACL. Every AclOwner returns the same name,
 * equals every other AclOwner and has the same hash code, whatever principal id it holds. As a
 * result, an entry list keyed by principal treats all owners as a single entry. The principal id
 * is kept only as data, and toString prints it.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractIdentifiable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class AclOwner extends AbstractIdentifiable implements AclPrincipal {
  public static final String OBJECT_TYPE = "sas:aclOwner";
  private static final long serialVersionUID = 1L;
  
  public static final String PRINCIPAL_NAME = "Owner";

  private String principalId;

  public AclOwner() {
    super(OBJECT_TYPE);
  }

  public AclOwner(String principalId) {
    this();
    this.principalId = principalId;
  }

  public void setPrincipalId(String principalId) {
    this.principalId = principalId;
  }

  /*
   * Ignores its argument; the principal name is always PRINCIPAL_NAME.
   */
  public void setPrincipalName(String principalName) {
  }

  public String getPrincipalId() {
    return this.principalId;
  }

  /**
   * All AclOwner objects have the same principal name.
   * 
   * @return a const value, AclOwner.PRINCIPAL_NAME, that is the same for all AclOwner objects.
   */
  public String getPrincipalName() {
    return AclOwner.PRINCIPAL_NAME;
  }

  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Hashes the class name, which is constant, so the value never depends on the principal id;
    // this agrees with equals below.
    result = prime * result + ((AclOwner.class.getName() == null) ? 0 : AclOwner.class.getName().hashCode());
    return result;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Only the class is compared. Two owners with different principal ids are equal, so Acl.setAce
    // replaces one owner entry with the other.
    if (getClass() != obj.getClass()) {
      return false;
    }

    return true;
  }

  public String toString() {
    ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
    sb.appendSuper(super.toString());
    sb.append("principalId", this.principalId);
    return sb.toString();
  }
  
  @Override
  public int compareTo(AclPrincipal o) {
    // Two owners always compare as equal. An owner sorts before every other principal it is
    // compared with, and before null.
    return (o instanceof AclOwner) ? 0 : -1;
  }
}
