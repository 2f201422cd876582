package com.ralnoro.hls.security.acl;

import com.ralnoro.hls.common.ObjectIdentity;
import com.ralnoro.hls.security.user.UserDescriptor;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The access control list of an object: its owner and one entry per principal.
 */
public class Acl implements Serializable {

    private static final long serialVersionUID = 1L;

    private ObjectIdentity owningObjectIdentity;
    /**
     * Null in the default acl of a container when new objects are owned by their creator.
     */
    private UserDescriptor owner;
    private Set<AclEntry> entries = new LinkedHashSet<AclEntry>();

    public Acl() {
    }

    /**
     * The object this acl belongs to.
     */
    public ObjectIdentity getOwningObjectIdentity() {
        return owningObjectIdentity;
    }

    public void setOwningObjectIdentity(ObjectIdentity owningObjectIdentity) {
        this.owningObjectIdentity = owningObjectIdentity;
    }

    public UserDescriptor getOwner() {
        return owner;
    }

    public void setOwner(UserDescriptor owner) {
        this.owner = owner;
    }

    public Set<AclEntry> getEntries() {
        return entries;
    }

    public void setEntries(Set<AclEntry> entries) {
        this.entries = entries;
    }

    /**
     * Sets the permissions of the principal's entry, adding an entry when the principal has none.
     */
    public void setAce(AclPrincipal principal, AclEntry.PermissionValue adminPermission,
                       AclEntry.PermissionValue readPermission, AclEntry.PermissionValue writePropertiesPermission,
                       AclEntry.PermissionValue writeContentPermission, AclEntry.PermissionValue deletePermission) {
        for (AclEntry entry : entries) {
            if (principal == null ? entry.getPrincipal() == null : principal.equals(entry.getPrincipal())) {
                entry.setAdminPermission(adminPermission);
                entry.setReadPermission(readPermission);
                entry.setWritePropertiesPermission(writePropertiesPermission);
                entry.setWriteContentPermission(writeContentPermission);
                entry.setDeletePermission(deletePermission);
                return;
            }
        }
        entries.add(new AclEntry(principal, adminPermission, readPermission, writePropertiesPermission,
                                 writeContentPermission, deletePermission));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[owningObjectIdentity=" + owningObjectIdentity + ", owner=" + owner
               + ", entries=" + entries + "]";
    }
}
