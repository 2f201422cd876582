package com.ralnoro.lsaf.svcs.security.acl.client;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Holds access control information for a particular principal.
 */
public class AclEntry implements Serializable, Cloneable, Comparable<AclEntry> {
  /**
   * Every permission starts FALSE, the entry starts unprotected and the principal starts null.
   */
  private static final long serialVersionUID = 1L;
  private AclPrincipal principal = null;
  private boolean isProtected = false;
  private PermissionValue readPermission = PermissionValue.FALSE;
  private PermissionValue writeMetadataPermission = PermissionValue.FALSE;
  private PermissionValue writeContentPermission = PermissionValue.FALSE;
  private PermissionValue deletePermission = PermissionValue.FALSE;
  private PermissionValue adminPermission = PermissionValue.FALSE;

  public enum Permission {
    READ, WRITE_METADATA, WRITE_CONTENT, DELETE, ADMIN
  };

  /**
   * FALSE is the default for every permission; DENY is kept as a value of its own.
   */
  public enum PermissionValue {
    TRUE(), FALSE(), DENY()
  };

  public AclEntry() {

  }

  public AclEntry(AclPrincipal principal) {
    this.principal = principal;
  }

  public AclEntry(AclPrincipal principal,
                  PermissionValue readPermission,
                  PermissionValue writeMetadataPermission,
                  PermissionValue writeContentPermission,
                  PermissionValue deletePermission,
                  PermissionValue adminPermission)
  {
    this.principal = principal;
    this.readPermission = readPermission;
    this.writeMetadataPermission = writeMetadataPermission;
    this.writeContentPermission = writeContentPermission;
    this.deletePermission = deletePermission;
    this.adminPermission = adminPermission;
  }

  public AclEntry(AclPrincipal principal,
                  PermissionValue readPermission,
                  PermissionValue writeMetadataPermission,
                  PermissionValue writeContentPermission,
                  PermissionValue deletePermission,
                  PermissionValue adminPermission,
                  boolean isProtected)
  {
    // Delegates to the six-argument constructor, then sets the protected flag, which otherwise
    // stays false.
    this(principal, readPermission, writeMetadataPermission, writeContentPermission, deletePermission, adminPermission);
    this.isProtected = isProtected;
  }

 
 
  /**
   * Returns the principal for which the read, write, delete and admin permissions are defined.
   * 
   * @return - the principal
   */
  public AclPrincipal getPrincipal() {
    return this.principal;
  }

  /**
   * Sets the principal for which the read, write, delete and admin permissions are defined.
   * 
   * @param principal
   *          - the principal
   */
  public void setPrincipal(AclPrincipal principal) {
    this.principal = principal;
  }

  /**
   * Returns the Permission value for read permission.
   * 
   * @return - the Permission value for read permission
   */
  public PermissionValue getReadPermission() {
    return this.readPermission;
  }

  /**
   * Sets the Permission value for read permission.
   * 
   * @param read
   *          - the Permission value for read permission
   */
  public void setReadPermission(PermissionValue read) {
    this.readPermission = read;
  }

  /**
   * Returns the Permission value for metadata write permission.
   * 
   * @return - the Permission value for metadata write permission
   */
  public PermissionValue getWriteMetadataPermission() {
    return this.writeMetadataPermission;
  }

  /**
   * Sets the Permission value for metadata write permission.
   * 
   * @param writeMetadata
   *          - the Permission value for metadata write permission
   */
  public void setWriteMetadataPermission(PermissionValue writeMetadata) {
    this.writeMetadataPermission = writeMetadata;
  }

  /**
   * Returns the Permission value for delete permission.
   * 
   * @return - the Permission value for delete permission
   */
  public PermissionValue getDeletePermission() {
    return this.deletePermission;
  }

  /**
   * Sets the Permission value for delete permission.
   * 
   * @param delete
   *          - the Permission value for delete permission
   */
  public void setDeletePermission(PermissionValue delete) {
    this.deletePermission = delete;
  }

  /**
   * Returns the Permission value for admin permission.
   * 
   * @return - the Permission value for admin permission
   */
  public PermissionValue getAdminPermission() {
    return this.adminPermission;
  }

  /**
   * Sets the Permission value for admin permission.
   * 
   * @param admin
   *          - the Permission value for admin permission
   */
  public void setAdminPermission(PermissionValue admin) {
    this.adminPermission = admin;
  }

  /**
   * Returns the Permission value for content write permission.
   * 
   * @return - the Permission value for content write permission
   */
  public PermissionValue getWriteContentPermission() {
    return this.writeContentPermission;
  }

  /**
   * Sets the Permission value for content write permission.
   * 
   * @param writeContent
   *          - the content write permission
   */
  public void setWriteContentPermission(PermissionValue writeContent) {
    this.writeContentPermission = writeContent;
  }

  public boolean isProtected() {
	    return this.isProtected;
	  }
	  /**
	   * Reads the same flag as isProtected; both names are offered.
	   */
	  public boolean getIsProtected() {
	    return this.isProtected;
	  }
  public void setIsProtected(boolean isProtected) {
	    this.isProtected = isProtected;
	  }

  /**
   * Sets all five permissions at once; the principal and protected flag stay as they are.
   */
  public void setPermissions(PermissionValue readPermission,
                             PermissionValue writeMetadataPermission,
                             PermissionValue writeContentPermission,
                             PermissionValue deletePermission,
                             PermissionValue adminPermission)
  {
    this.setReadPermission(readPermission);
    this.setWriteMetadataPermission(writeMetadataPermission);
    this.setWriteContentPermission(writeContentPermission);
    this.setDeletePermission(deletePermission);
    this.setAdminPermission(adminPermission);
  }

  /**
   * Hash uses only the principal, matching equals, so entries for one principal hash alike
   * whatever their permissions.
   */
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((principal == null) ? 0 : principal.hashCode());
    return result;
  }

  /**
   * Two entries are equal when their principals are equal or both null; permissions and the
   * protected flag are ignored. A HashSet of entries therefore keeps one per principal.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }

    AclEntry other = (AclEntry) obj;
    if (principal == null) {
      if (other.principal != null) {
        return false;
      }
    }
    else if (!principal.equals(other.principal)) {
      return false;
    }
    return true;
  }

  public String toString() {
    ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
    // Includes Object's default text with its identity hash; the protected flag is not printed.
    sb.appendSuper(super.toString());
    sb.append("principal", this.principal);
    sb.append("read", this.readPermission);
    sb.append("writeMetadata", this.writeMetadataPermission);
    sb.append("writeContent", this.writeContentPermission);
    sb.append("delete", this.deletePermission);
    sb.append("admin", this.adminPermission);
    return sb.toString();
  }
  
  public AclEntry clone() throws CloneNotSupportedException {
    // The copy shares the original's principal object; the enum values and the flag are copied by
    // value.
    AclEntry clone = (AclEntry) super.clone();
    clone.setDeletePermission(this.getDeletePermission());
    clone.setIsProtected(this.isProtected());
    clone.setAdminPermission(this.getAdminPermission());
    clone.setPrincipal(this.getPrincipal());
    clone.setReadPermission(this.getReadPermission());
    clone.setWriteContentPermission(this.getWriteContentPermission());
    clone.setWriteMetadataPermission(this.getWriteMetadataPermission());
    return clone;
   }

  public int compareTo(AclEntry aclEntry) {
    // A null argument sorts after this entry; otherwise order follows the principals' own
    // ordering.
    return aclEntry == null ? 1 : getPrincipal().compareTo(aclEntry.getPrincipal());
  }
}
