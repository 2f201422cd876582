package com.ralnoro.lsaf.svcs.security.user.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractIdentifiable;
import com.ralnoro.lsaf.svcs.core.type.client.TypeConstants;
import com.ralnoro.lsaf.svcs.security.acl.client.AclMembers;
import com.ralnoro.lsaf.svcs.security.acl.client.AclOwner;
import com.ralnoro.lsaf.svcs.security.acl.client.AclPrincipal;
import com.ralnoro.lsaf.svcs.security.acl.client.AclUser;

/**
 * Identifies a user: identifier, user id (login name) and display name. As a principal its id
 * defaults to the user id and its name to the display name.
 */
public class UserDescriptor extends AbstractIdentifiable implements AclUser {
	private static final long serialVersionUID = 1L;

	public static final String OBJECT_TYPE = TypeConstants.TYPE_USER;

	private String userId;
	private String displayName;
	private String principalId;
	private String principalName;

	public UserDescriptor() {
		super(OBJECT_TYPE);
	}

	public UserDescriptor(String userId) {
		this();
		this.userId = userId;
	}

	public UserDescriptor(String userId, String displayName) {
		this(userId);
		this.displayName = displayName;
	}

	/**
	 * Copy constructor; a null descriptor gives an empty one.
	 */
	public UserDescriptor(UserDescriptor userDescriptor) {
		this();
		if (userDescriptor != null) {
			setIdentifier(userDescriptor.getIdentifier());
			this.userId = userDescriptor.userId;
			this.displayName = userDescriptor.displayName;
			this.principalId = userDescriptor.principalId;
			this.principalName = userDescriptor.principalName;
		}
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * The principal id that was set, else the user id.
	 */
	@Override
	public String getPrincipalId() {
		return principalId != null ? principalId : userId;
	}

	public void setPrincipalId(String principalId) {
		this.principalId = principalId;
	}

	/**
	 * The principal name that was set, else the display name.
	 */
	@Override
	public String getPrincipalName() {
		return principalName != null ? principalName : displayName;
	}

	public void setPrincipalName(String principalName) {
		this.principalName = principalName;
	}

	@Override
	public int hashCode() {
		return getIdentifier() != null ? getIdentifier().hashCode() : (userId == null ? 0 : userId.hashCode());
	}

	/**
	 * Any two user descriptors (or users) are equal when their identifiers are equal; when both
	 * have no identifier yet, the user ids decide.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof UserDescriptor)) {
			return false;
		}
		UserDescriptor other = (UserDescriptor) obj;
		if (getIdentifier() != null || other.getIdentifier() != null) {
			return getIdentifier() != null && getIdentifier().equals(other.getIdentifier());
		}
		return userId == null ? other.userId == null : userId.equals(other.userId);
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

	@Override
	public String toString() {
		return getClass().getSimpleName() + " [userId=" + userId + ", displayName=" + displayName + ", identifier="
				+ getIdentifier() + "]";
	}
}
