// Stand-in for the platform's server security context: the host sets the signed-on user of each
// call here (in the thread's Spring security context, which ClientSecurityContext reads too) and
// clears it when the call ends.
package com.ralnoro.lsaf.svcs.security.authentication.server;

import java.util.Collections;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;

/**
 * Holds the user on whose behalf the current thread runs a server call.
 */
public final class ServerSecurityContext {

	private ServerSecurityContext() {
		// utility class
	}

	/**
	 * Makes the given user the current user of this thread.
	 *
	 * @param userId the signed-on user id
	 */
	public static void setCurrentUserId(String userId) {
		SecurityContext ctx = new SecurityContextImpl();
		ctx.setAuthentication(new UsernamePasswordAuthenticationToken(userId, null, Collections.emptyList()));
		SecurityContextHolder.setContext(ctx);
	}

	/**
	 * Removes the current user of this thread.
	 */
	public static void clear() {
		SecurityContextHolder.clearContext();
	}

	/**
	 * @return the user id of the current call
	 * @throws SecurityException when no user is set on this thread
	 */
	public static String getCurrentUserId() {
		SecurityContext ctx = SecurityContextHolder.getContext();
		String userId = (ctx == null || ctx.getAuthentication() == null) ? null : ctx.getAuthentication().getName();
		if (userId == null || userId.isEmpty()) {
			throw new SecurityException("No user is signed on for this call");
		}
		return userId;
	}
}
