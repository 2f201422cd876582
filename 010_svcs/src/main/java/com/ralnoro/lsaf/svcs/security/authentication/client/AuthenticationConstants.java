package com.ralnoro.lsaf.svcs.security.authentication.client;

/**
 * Contains all reserved user identities.
 */
public abstract class AuthenticationConstants {
	/** Anonymous user*/
	public static final String USERID_ANONYMOUS = "<anonymous>";
	/** System user*/
	public static final String USERID_SYSTEM = "<system>";
}
