package com.ralnoro.svcs.security.authentication.client;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;

/**
 * Client side <code>SecurityContext</code> management utilities.
 */
public final class ClientSecurityContext {
    /**
     * Constructor private to 'lock' the default constructors from executing.
     */
    private ClientSecurityContext() {
    }

    /**
     * Sets the client <code>SecurityContext</code> to a new one holding a
     * <code>UsernamePasswordAuthenticationToken</code> built from the given
     * parameters.
     *
     * @param principal Principal object, user id for example, to represent the
     *                  subject.
     * @param credentials Credentials for validation, a password for example.
     */
    public static void login(Object principal, Object credentials) {

        // A new context replaces the holder's current one instead of being changed in place, so
        // context objects fetched earlier keep their previous authentication.
        SecurityContext ctx = new SecurityContextImpl();
        ctx.setAuthentication(new UsernamePasswordAuthenticationToken(principal, credentials));
        SecurityContextHolder.setContext(ctx);
    }

    /**
     * Clear the existing client security context.
     */
    public static void logout() {
        // Afterwards isValid returns false and getSecurityContext throws until login is called
        // again.
        SecurityContextHolder.clearContext();
    }

    /**
     * @return The current {@link SecurityContext}.
     */
    public static SecurityContext getSecurityContext() {
        SecurityContext ctx = SecurityContextHolder.getContext();

        // Fails fast with SecurityException instead of handing back a context that has no
        // authentication.
        if (null == ctx) {
            throw new SecurityException("Invalid security context");
        } else if (null == ctx.getAuthentication()) {
            throw new SecurityException("Security context does not contain a valid authentication object");
        }
        return ctx;
    }

    /**
     * @return Whether or not the current client <code>SecurityContext</code>
     *         contains valid data.
     */
    public static boolean isValid() {
        SecurityContext ctx = SecurityContextHolder.getContext();

        if (null == ctx) {
            return false;
        } else if (null == ctx.getAuthentication()) {
            return false;
        }

        // A null or empty name counts as not logged in, the same rule getCurrentUserId applies.
        String userId = ctx.getAuthentication().getName();
        if ((null != userId) && (!userId.equals(""))) {
            return true;
        }

        return false;
    }

    /**
     * @return The current user id for the active client security context.
     */
    public static String getCurrentUserId() {
        // Throws SecurityException when there is no context, no authentication, or a null or empty
        // name. It never returns null.
        String userId = getSecurityContext().getAuthentication().getName();

        if ((null != userId) && (!userId.equals(""))) {
            return userId;
        }

        throw new SecurityException("Security context does not contain a valid user id");
    }

    /**
     * @return The original user id for the active client security context.
     * Null if runs-as is not being used in the current thread.
     */
    public static String getOriginalUserId() {
    	// Only a RunAsToken carries an original user, so any other authentication type yields
    	// null.
    	Authentication a = getSecurityContext().getAuthentication();
        if(a instanceof RunAsToken){
            RunAsToken runAs = (RunAsToken) a;
        	return runAs.getOriginalPrincipal();
        }
        return null;
    }

}
