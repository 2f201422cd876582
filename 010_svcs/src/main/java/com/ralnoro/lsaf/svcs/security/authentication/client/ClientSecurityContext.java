package com.ralnoro.lsaf.svcs.security.authentication.client;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;

/**
 * This class is for internal USE only! Do not expose to users of the client.
 * Logs in to and out of the Spring security context.
 */
public final class ClientSecurityContext {
	/**
	 * Instantiates a new client security context.
	 */
	private ClientSecurityContext() {
		//hiding utility class constructor.
	}

	/**
	 * Login using password
	 * @param principal
	 * @param credentials
	 */
	public static void login(Object principal, Object credentials) {
		// A fresh context replaces whatever the holder had, rather than changing the existing
		// context's authentication.
		SecurityContext ctx = new SecurityContextImpl();
		// The two-argument token is not marked as authenticated; it only carries the principal and
		// credentials.
		Authentication authentication =	new UsernamePasswordAuthenticationToken(principal, credentials);
		ctx.setAuthentication(authentication);
		SecurityContextHolder.setContext(ctx);
	}
	
	/**
	 * Logout
	 */
	public static void logout() {
		// After clearing, isValid returns false and getSecurityContext throws until a new context
		// is set.
		SecurityContextHolder.clearContext();
	}

	/**
	 * @return  The SecurityContext
	 * @throws java.lang.SecurityException  When no context is found, or a no user/authentication was found in context
	 */
	public static SecurityContext getSecurityContext() {
		SecurityContext ctx = SecurityContextHolder.getContext();
		if (null == ctx) {
			throw new SecurityException("Invalid security context");
		}
		if (null == ctx.getAuthentication()) {
			throw new SecurityException("Security context does not contain a valid authentication object");
		}
		
		return ctx;
	}

	/**
	 * Checks whether the security context holds an authentication with a non-empty user id.
	 * @return  true if the authentication context is resolvable, else returns false. 
	 */
	public static boolean isValid() {
		SecurityContext ctx = SecurityContextHolder.getContext();
		if (null == ctx) {
			return false;
		}
		
		if (null == ctx.getAuthentication()) {
			return false;
		}
		
		// A name that is null or empty counts as no user, the same rule getCurrentUserId applies.
		String userId = ctx.getAuthentication().getName();
		if (null == userId || userId.equals("")) {
			return false;
		}

		return true;
	}
	
	/**
	 * @return  The user name associated with the authentication, or exception.
	 * @throws java.lang.SecurityException  When no context is found, or no user was found in context
	 */
	public static String getCurrentUserId() {
		// getSecurityContext has already rejected a missing authentication, so only the name needs
		// checking here.
		String userId =  ClientSecurityContext.getSecurityContext().getAuthentication().getName();
		if (null == userId || userId.equals("")) {
			throw new SecurityException("Security context does not contain a valid user id");
		}
		
		return userId;
	}	
}
