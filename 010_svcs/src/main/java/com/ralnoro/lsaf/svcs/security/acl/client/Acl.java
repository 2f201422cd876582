/*
 * Holds an access control list: the identity of the object it secures, an owner, and a list of
 * entries. setAce keeps that list to one entry per principal. The one-argument constructor lets a
 * subclass pass its own object type in place of OBJECT_TYPE.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractIdentifiable;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

public class Acl extends AbstractIdentifiable {
  private static final long serialVersionUID = 1L;
  public static final String OBJECT_TYPE = "ACL";
  /**
   * Starts empty, not null. getEntries returns this same list, not a copy, so a caller that
   * changes the returned list changes this Acl directly.
   */
  private List<AclEntry> entries = new ArrayList<AclEntry>();
  private ObjectIdentity owningObjectIdentity;
  private AclUser owner;

  public Acl() {
    super(OBJECT_TYPE);
  }

  public Acl(String objectType) {
    super(objectType);
  }

  /**
   * Returns the acl owner.
   * 
   * @return - the acl owner
   */
  public AclUser getOwner() {
    return this.owner;
  }

  /**
   * Sets the acl owner.
   * 
   * @param owner
   *          - the acl owner
   */
  public void setOwner(AclUser owner) {
    this.owner = owner;
  }

  public List<AclEntry> getEntries() {
    return this.entries;
  }

  public void setEntries(List<AclEntry> entries) {
    this.entries = entries;
  }

  /**
   * Returns the securable object identity for this acl.
   * 
   * @return - the securable object identity
   */
  public ObjectIdentity getOwningObjectIdentity() {
    return this.owningObjectIdentity;
  }

  public void setOwningObjectIdentity(ObjectIdentity entryOwnerObjId) {
    this.owningObjectIdentity = entryOwnerObjId;
  }

  /**
   * Builds a new entry from the principal and the five values. AclEntry equality compares only the
   * principal, so an existing entry for the same principal is replaced at its current position;
   * otherwise the new entry is appended. For example, calling this for one user first with read
   * TRUE and then with read DENY leaves a single entry holding DENY. The replacing entry always
   * has its protected flag false.
   */
  public void setAce(AclPrincipal principal,
                     AclEntry.PermissionValue read,
                     AclEntry.PermissionValue writeMetadata,
                     AclEntry.PermissionValue writeContent,
                     AclEntry.PermissionValue delete,
                     AclEntry.PermissionValue admin)
  {
    AclEntry ace = new AclEntry();
    ace.setPrincipal(principal);
    ace.setReadPermission(read);
    ace.setWriteMetadataPermission(writeMetadata);
    ace.setWriteContentPermission(writeContent);
    ace.setDeletePermission(delete);
    ace.setAdminPermission(admin);
    if (entries.contains(ace)) {
      entries.set(entries.indexOf(ace), ace);
    }
    else {
      entries.add(ace);
    }
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("\r\nAcl[");
    sb.append("objectIdentity: " + owningObjectIdentity + "; ");
    sb.append("owner: " + owner + "; ");
    int count = 0;
    for (AclEntry ace : entries) {
      // The counter adds one line break before the first entry only; each entry then adds its own
      // break after itself.
      if (++count == 1) {
        sb.append("\r\n");
      }
      sb.append(ace).append("\r\n");
    }
    // A count of zero means the loop never ran, because the entry list was empty.
    if (count == 0) {
      sb.append("no ACEs; ");
    }
    sb.append("]");

    return sb.toString();
  }
}
