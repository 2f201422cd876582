package com.ralnoro.lsaf.svcs.security.authentication.client;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Holds the name, principal, credentials and additional details of an authentication.
 */
public class AuthenticationDetails {

	/**
	 * All four fields are final and set once in the constructor; none of them is checked for null.
	 */
	private final String name;
	private final Object principal;	
	private final Object credentials;	
	private final Object details;

	/**
	 * Instantiates a new authentication details.
	 *
	 * @param name the name
	 * @param user the user
	 * @param password the password
	 * @param details the details
	 */
	public AuthenticationDetails(final String name, final Object user, final Object password, final Object details) {
		super();

		this.name = name;
		// The user and password arguments become the principal and credentials.
		this.principal = user;
		this.credentials = password;
		this.details = details;
	}

	/**
	 * Gets name.
	 *
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * Gets principal.
	 *
	 * @return the principal
	 */
	public Object getPrincipal() { 
		return this.principal;
	}

	/**
	 * Gets credentials.
	 *
	 * @return the credentials
	 */
	public Object getCredentials() {
		return this.credentials;
	}

	/**
	 * Gets details.
	 *
	 * @return the details
	 */
	public Object getDetails() {
		return this.details;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Only the default Object text and the name are appended, so principal, credentials and
		// details never appear in this output.
		final ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.appendSuper(super.toString());
		sb.append("name", this.name);
		
		return sb.toString();
	}
}
