package com.ralnoro.lsaf.svcs.security.acl.client;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Holds access control information for the default Acl of a container securable.
 */
public class DefaultAcl extends Acl {

  private static final long serialVersionUID = 1L;

  public enum OwnerPropagation {
    CREATOR, USER
  }

  /**
   * Starts as CREATOR until setOwnerPropagation is called.
   */
  private OwnerPropagation ownerPropagation = OwnerPropagation.CREATOR;

  public DefaultAcl() {
    // Uses Acl's no-argument constructor, so its object type is "ACL".
    super();
  }

  /**
   * Returns the owner propagation of this DefaultAcl
   * 
   * @return - the owner propagation creator or user
   */
  public OwnerPropagation getOwnerPropagation() {
    return ownerPropagation;
  }

  /**
   * Sets the owner propagation of this DefaultAcl
   * 
   * @param ownerPropagation
   *          - the owner propagation: creator or user (see {@link OwnerPropagation})
   */
  public void setOwnerPropagation(OwnerPropagation ownerPropagation) {
    this.ownerPropagation = ownerPropagation;
  }

  public DefaultAcl clone() throws CloneNotSupportedException {
    DefaultAcl clone = (DefaultAcl) super.clone();
    // Copies the owner propagation onto the clone explicitly.
    clone.setOwnerPropagation(this.ownerPropagation);
    return clone;
  }

  @Override
  public String toString() {
    ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
    // Acl's text comes first, then the owner propagation.
    sb.appendSuper(super.toString());
    sb.append("ownerPropagation", ownerPropagation);
    return sb.toString();
  }
}
