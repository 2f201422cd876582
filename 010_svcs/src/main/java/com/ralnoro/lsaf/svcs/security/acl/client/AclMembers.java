package com.ralnoro.lsaf.svcs.security.acl.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractIdentifiable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Principal standing for the members of the securable's context; like AclOwner its name is
 * always the same ("Members") and all instances are equal, whatever id they hold.
 */
public class AclMembers extends AbstractIdentifiable implements AclPrincipal {
  public static final String OBJECT_TYPE = "sas:aclMembers";
  private static final long serialVersionUID = 1L;

  public static final String PRINCIPAL_NAME = "Members";

  private String principalId;

  public AclMembers() {
    super(OBJECT_TYPE);
  }

  public AclMembers(String principalId) {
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

  public String getPrincipalName() {
    return AclMembers.PRINCIPAL_NAME;
  }

  public int hashCode() {
    return 31 + AclMembers.class.getName().hashCode();
  }

  /**
   * Any two AclMembers instances are equal, so an Acl keeps at most one members entry.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj != null && getClass() == obj.getClass();
  }

  public String toString() {
    ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
    sb.appendSuper(super.toString());
    sb.append("principalId", this.principalId);
    return sb.toString();
  }

  @Override
  public int compareTo(AclPrincipal o) {
    // Sorts right after the owner entry and before every other principal.
    if (o instanceof AclMembers) {
      return 0;
    }
    return (o instanceof AclOwner) ? 1 : -1;
  }
}
