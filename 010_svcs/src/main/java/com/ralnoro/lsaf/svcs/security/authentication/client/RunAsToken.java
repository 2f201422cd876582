package com.ralnoro.lsaf.svcs.security.authentication.client;

import java.util.Collection;

import org.springframework.security.access.intercept.RunAsUserToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;

/**
 * This class is used to support the "runAs" feature. This feature enables a user
 * to execute some code as a different user.
 */
public class RunAsToken extends RunAsUserToken {
	private static final long serialVersionUID = 1L;

	/**
	 * Instantiates a new run as token.
	 *
	 * @param key the key
	 * @param principal the principal
	 * @param credentials the credentials
	 * @param authorities the authorities
	 * @param originalAuthentication the original authentication
	 */
	public RunAsToken(final String key, final Object principal, final Object credentials, 
			final Collection<GrantedAuthority> authorities, final Authentication originalAuthentication) {
		// Only the class of the original authentication is handed on, not the object; a null
		// originalAuthentication throws NullPointerException here.
		super(key, principal, credentials, authorities, originalAuthentication.getClass());
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Shows only the principal, leaving credentials and authorities out of the text.
		return "RunAsToken [principal=" + this.getPrincipal() + "]";
	}
}
