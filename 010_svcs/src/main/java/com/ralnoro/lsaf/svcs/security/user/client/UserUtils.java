/*
 * Converts a User to a bare UserDescriptor that holds only the identifier, user ID and display
 * name; a null User gives null.
 */
package com.ralnoro.lsaf.svcs.security.user.client;

public final class UserUtils {
	private UserUtils() {
	}

	public static UserDescriptor toUserDescriptor(User u) {
		if (u == null) {
			return null;
		}
		else {
			UserDescriptor ud = new UserDescriptor();
			ud.setIdentifier(u.getIdentifier());
			ud.setUserId(u.getUserId());
			ud.setDisplayName(u.getDisplayName());
			return ud;
		}
	}
}
