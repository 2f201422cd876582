/*
 * Holds one principal's five permission values, each TRUE, FALSE or DENY, as a mutable
 * serializable entry. The principal is set only by the constructor, while each permission has a
 * setter, so Acl.setAce can change an existing entry's permissions in place. Equality rests on the
 * principal alone, because equals and hashCode ignore the permissions. A set of entries therefore
 * holds at most one entry per principal, and changing permissions leaves the hash code unchanged.
 */
package com.ralnoro.hls.security.acl;

import java.io.Serializable;

/**
 * One entry of an acl: the permissions granted, refused or denied to one principal.
 */
public class AclEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * TRUE grants a permission, FALSE does not grant it, DENY refuses it even when granted elsewhere.
     */
    public enum PermissionValue {
        TRUE, FALSE, DENY
    }

    private AclPrincipal principal;
    private PermissionValue adminPermission;
    private PermissionValue readPermission;
    private PermissionValue writePropertiesPermission;
    private PermissionValue writeContentPermission;
    private PermissionValue deletePermission;

    /**
     * Any permission may be null; nothing here checks the arguments.
     */
    public AclEntry(AclPrincipal principal, PermissionValue adminPermission, PermissionValue readPermission,
                    PermissionValue writePropertiesPermission, PermissionValue writeContentPermission,
                    PermissionValue deletePermission) {
        this.principal = principal;
        this.adminPermission = adminPermission;
        this.readPermission = readPermission;
        this.writePropertiesPermission = writePropertiesPermission;
        this.writeContentPermission = writeContentPermission;
        this.deletePermission = deletePermission;
    }

    public AclPrincipal getPrincipal() {
        return principal;
    }

    public PermissionValue getAdminPermission() {
        return adminPermission;
    }

    public void setAdminPermission(PermissionValue adminPermission) {
        this.adminPermission = adminPermission;
    }

    public PermissionValue getReadPermission() {
        return readPermission;
    }

    public void setReadPermission(PermissionValue readPermission) {
        this.readPermission = readPermission;
    }

    public PermissionValue getWritePropertiesPermission() {
        return writePropertiesPermission;
    }

    public void setWritePropertiesPermission(PermissionValue writePropertiesPermission) {
        this.writePropertiesPermission = writePropertiesPermission;
    }

    public PermissionValue getWriteContentPermission() {
        return writeContentPermission;
    }

    public void setWriteContentPermission(PermissionValue writeContentPermission) {
        this.writeContentPermission = writeContentPermission;
    }

    public PermissionValue getDeletePermission() {
        return deletePermission;
    }

    public void setDeletePermission(PermissionValue deletePermission) {
        this.deletePermission = deletePermission;
    }

    /**
     * Entries are equal when their principals are equal, so an acl holds one entry per principal.
     */
    @Override
    public int hashCode() {
        // For AclOwner and AclMembers principals this is the hash of the class name, so every
        // entry for either kind counts as one per acl.
        return principal == null ? 0 : principal.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of an AclEntry subclass is never equal to a plain
        // AclEntry, even when both have the same principal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AclEntry other = (AclEntry) obj;
        // A null principal equals only another null principal, which matches hashCode returning 0
        // for null, so equal entries hash alike.
        return principal == null ? other.principal == null : principal.equals(other.principal);
    }

    @Override
    public String toString() {
        return "AclEntry[principal=" + principal + ", admin=" + adminPermission + ", read=" + readPermission
               + ", writeProperties=" + writePropertiesPermission + ", writeContent=" + writeContentPermission
               + ", delete=" + deletePermission + "]";
    }
}
