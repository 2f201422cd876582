package com.ralnoro.lsaf.svcs.security.acl.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractIdentifiable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Base of the principals an Acl names that no longer resolve to a user or group; only the
 * principal id is known, and it also serves as the principal name.
 */
public abstract class AclPrincipalUnknown extends AbstractIdentifiable implements AclPrincipal {
  private static final long serialVersionUID = 1L;

  private String principalId;

  public AclPrincipalUnknown(String objectType) {
    super(objectType);
  }

  public AclPrincipalUnknown(String objectType, String principalId) {
    super(objectType);
    this.principalId = principalId;
  }

  public String getPrincipalId() {
    return principalId;
  }

  public void setPrincipalId(String principalId) {
    this.principalId = principalId;
  }

  public String getPrincipalName() {
    return principalId;
  }

  /**
   * Equal when of the same class with the same principal id.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    AclPrincipalUnknown other = (AclPrincipalUnknown) obj;
    return principalId == null ? other.principalId == null : principalId.equals(other.principalId);
  }

  public int hashCode() {
    return 31 * getClass().getName().hashCode() + (principalId == null ? 0 : principalId.hashCode());
  }

  public String toString() {
    ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
    sb.appendSuper(super.toString());
    sb.append("principalId", this.principalId);
    return sb.toString();
  }

  @Override
  public int compareTo(AclPrincipal o) {
    // The owner and members entries sort before every named principal.
    if (o == null || o instanceof AclOwner || o instanceof AclMembers) {
      return 1;
    }
    String mine = getPrincipalName() == null ? "" : getPrincipalName();
    String theirs = o.getPrincipalName() == null ? "" : o.getPrincipalName();
    return mine.compareTo(theirs);
  }
}
