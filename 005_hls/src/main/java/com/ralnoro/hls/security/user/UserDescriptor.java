/*
 * Identifies a user by an identifier, a user id, a principal id and name, and an optional display
 * name, on an AbstractIdentifiable of object type sas:user. It implements AclPrincipal through
 * getPrincipalId and getPrincipalName. Only the display name can change after construction.
 * Equality and hashing use the identifier alone, so a User and a UserDescriptor with the same
 * identifier match in sets and maps.
 */
package com.ralnoro.hls.security.user;

import com.ralnoro.hls.common.AbstractIdentifiable;
import com.ralnoro.hls.security.acl.AclPrincipal;

/**
 * Identifies a user account: its user id, principal id and name, and display name.
 */
public class UserDescriptor extends AbstractIdentifiable implements AclPrincipal {

    /**
     * Passed to the superclass by both constructors as the object type.
     */
    public static final String OBJECT_TYPE = "sas:user";

    private static final long serialVersionUID = 1L;

    /**
     * Has no setter, so it is fixed once constructed, as are principalId and principalName.
     */
    private String userId;
    private String principalId;
    private String principalName;
    private String displayName;

    public UserDescriptor(String identifier, String userId, String principalId, String principalName) {
        super(OBJECT_TYPE, identifier);
        this.userId = userId;
        this.principalId = principalId;
        this.principalName = principalName;
    }

    /**
     * Calls the four-argument constructor first, then adds the display name.
     */
    public UserDescriptor(String identifier, String userId, String principalId, String principalName,
                          String displayName) {
        this(identifier, userId, principalId, principalName);
        this.displayName = displayName;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String getPrincipalId() {
        return principalId;
    }

    @Override
    public String getPrincipalName() {
        return principalName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Users are equal when their identifiers are, so a User equals its UserDescriptor.
     */
    @Override
    public int hashCode() {
        // Hashes the identifier alone, with 0 for null, to match equals.
        return getIdentifier() == null ? 0 : getIdentifier().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof, so any subclass instance, such as User, is equal when the identifiers
        // match. User id and principal fields are ignored.
        if (!(obj instanceof UserDescriptor)) {
            return false;
        }
        String identifier = ((UserDescriptor) obj).getIdentifier();
        return getIdentifier() == null ? identifier == null : getIdentifier().equals(identifier);
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so a User prints as "User[...]"; principal id and name are
        // left out.
        return getClass().getSimpleName() + "[identifier=" + getIdentifier() + ", userId=" + userId
               + ", displayName=" + displayName + "]";
    }
}
