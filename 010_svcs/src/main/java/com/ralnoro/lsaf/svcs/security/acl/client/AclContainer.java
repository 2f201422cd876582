/*
 * Extends Acl with a second, default Acl that a container carries next to its own entries.
 * toString prints both lists in the same layout, and clone also copies the default Acl.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

public class AclContainer extends Acl {

  private static final long serialVersionUID = 4193344554784969288L;

  public static final String OBJECT_TYPE = "ACL_CONTAINER";

  private DefaultAcl defaultAcl;

  public AclContainer() {
    super(OBJECT_TYPE);
  }

  public DefaultAcl getDefaultAcl() {
    return defaultAcl;
  }

  public void setDefaultAcl(DefaultAcl defaultAcl) {
    this.defaultAcl = defaultAcl;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer(super.toString());
    // With no default Acl, the output ends with a fixed null marker instead of an entry listing.
    if (defaultAcl == null) {
      return sb.append("\r\nDefaultAcl[null]").toString();
    }
    sb.append("\r\nDefaultAcl[");
    sb.append("objectIdentity: " + defaultAcl.getOwningObjectIdentity() + "; ");
    sb.append("owner: " + defaultAcl.getOwner() + "; ");
    int count = 0;
    for (AclEntry ace : defaultAcl.getEntries()) {
      if (++count == 1) {
        sb.append("\r\n");
      }
      sb.append(ace).append("\r\n");
    }
    if (count == 0) {
      sb.append("no ACEs; ");
    }
    sb.append("]");

    return sb.toString();
  }
  
  @Override
  public AclContainer clone() throws CloneNotSupportedException {
   // The default Acl is cloned separately, so the copy holds its own DefaultAcl instance, or null
   // when this container has none.
   AclContainer clone = (AclContainer) super.clone();
   clone.setDefaultAcl(this.getDefaultAcl() == null ? null : this.getDefaultAcl().clone());
   return clone;
  }

}
