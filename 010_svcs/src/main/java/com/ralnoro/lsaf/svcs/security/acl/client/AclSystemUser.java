/*
 * Fixed user principal that stands for the system, with a shared instance in ACL_SYSTEM_USER. The
 * name, id and identifier all start as the same marker text, and setters can change each of them.
 * Equality and hash code ignore these fields, so any two AclSystemUser objects are equal.
 * compareTo places it relative to other principals.
 */
package com.ralnoro.lsaf.svcs.security.acl.client;

public class AclSystemUser implements AclUser {

  public static final String OBJECT_TYPE = "sas:aclSystemUser";

  public final static AclSystemUser ACL_SYSTEM_USER = new AclSystemUser();

  private static final long serialVersionUID = 1L;

  private String principalName = "<system>";
  private String principalId = "<system>";
  private String identifier = "<system>";
  private String objectType = OBJECT_TYPE;

  @Override
  public String getPrincipalName() {
    return principalName;
  }

  @Override
  public String getPrincipalId() {
    return principalId;
  }

  @Override
  public String getIdentifier() {
    return identifier;

  }

  @Override
  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  @Override
  public String getObjectType() {
    return objectType;
  }

  public void setPrincipalName(String principalName) {
    this.principalName = principalName;
  }

  public void setPrincipalId(String principalId) {
    this.principalId = principalId;
  }

  public void setObjectType(String objectType) {
    this.objectType = objectType;
  }

  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Hashes a constant string, so every instance gets the same value whatever its fields hold;
    // this agrees with equals.
    result = prime * result + (("<system>" == null) ? 0 : "<system>".hashCode());
    return result;
  }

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

    return true;
  }

  @Override
  public String toString() {
    return "AclSystemUser [principalName=" + principalName + ", principalId=" + principalId + ", identifier="
            + identifier + ", objectType=" + objectType + "]";
  }

  @Override
  public int compareTo(AclPrincipal o) {
    // Equal to another system user; after the owner and members entries; among named
    // principals by principal name, as they compare with it.
    if (o instanceof AclSystemUser) {
      return 0;
    }
    // Null also sorts before the system user, so this case returns 1 as well.
    if (o == null || o instanceof AclOwner || o instanceof AclMembers) {
      return 1;
    }
    // A null name counts as an empty string. With the default name, comparing against a principal
    // named admin gives 60 minus 97, which is -37, because the character '<' sorts before 'a'. So
    // the system user sorts first in that case.
    String mine = getPrincipalName() == null ? "" : getPrincipalName();
    String theirs = o.getPrincipalName() == null ? "" : o.getPrincipalName();
    return mine.compareTo(theirs);
  }

}
