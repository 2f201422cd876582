/*
 * Static helpers for client-side authentication. login wraps a user id and credentials in a Spring
 * username/password token and hands it to ServerSecurityContext. The remaining methods read from
 * SecurityContextHolder. getSecurityContext is the shared check, throwing SecurityException when
 * no authentication is present, and getCurrentUserId and getOriginalUserId build on it.
 */
package com.ralnoro.svcs.security.authentication.client;

import com.ralnoro.svcs.security.authentication.impl.RunAsToken;
import com.ralnoro.svcs.security.authentication.impl.ServerSecurityContext;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;

public final class ClientSecurityContext {

    private ClientSecurityContext() {
    }

    public static void login(Object aUid, Object aCredentials) {
        SecurityContext context = new SecurityContextImpl();
        // The two-argument token constructor leaves the token marked as not authenticated.
        context.setAuthentication(new UsernamePasswordAuthenticationToken(aUid, aCredentials));
        ServerSecurityContext.setSecurityContext(context);
    }

    public static void logout() {
        // After clearing, SecurityContextHolder supplies an empty context with no authentication,
        // so isValid returns false.
        SecurityContextHolder.clearContext();
    }

    public static SecurityContext getSecurityContext() {
        SecurityContext context = SecurityContextHolder.getContext();
        if (null == context) {
            throw new SecurityException("Invalid security context");
        } else if (null == context.getAuthentication()) {
            throw new SecurityException("Security context does not contain a valid authentication object");
        }
        return context;
    }

    /**
     * Non-throwing counterpart of getCurrentUserId: it returns false in each case where
     * getSecurityContext or getCurrentUserId would throw.
     */
    public static boolean isValid() {
        SecurityContext context = SecurityContextHolder.getContext();
        if (null == context) {
            return false;
        } else if (null == context.getAuthentication()) {
            return false;
        }
        String uid = context.getAuthentication().getName();
        if (null == uid || uid.equals("")) {
            return false;
        }
        return true;
    }

    public static String getCurrentUserId() {
        String result = getSecurityContext().getAuthentication().getName();
        if (null == result || result.equals("")) {
            throw new SecurityException("Security context does not contain a valid user id");
        }
        return result;
    }

    /**
     * Yields a value only for a RunAsToken and null for any other authentication type; it still
     * throws when no authentication is set.
     */
    public static String getOriginalUserId() {
        Authentication auth = getSecurityContext().getAuthentication();
        if (auth instanceof RunAsToken) {
            RunAsToken runAs = (RunAsToken) auth;
            return runAs.getOriginalPrincipal();
        }
        return null;
    }

}
