package com.ralnoro.lsaf.svcs.security.principal.client;

import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;

/**
 * Represents a user or a group
 */
public interface Principal extends Identifiable{

	/**
	 * Gets a string principalId for this Principal. Depending on the Security Constructor implementation, this is usually the user formatted username such as
	 * a user's login ID, or in the case of OAuth like security constructors, it is likely the username. It is important to understand the exact nature of
	 * the username returned by this interface, and also how it differs from the GenericPrincipal internal Principal identifier.
	 * 
	 * @return The string principalId of this principal, which is the identifying information - such as a username or Unix UID - by which this Principal is
	 *         recognized. If this Principal does not have a useful name, null is returned.
	 */
	String getPrincipalId();

	/**
	 * Principals are held in Sets by the membership exceptions and the privilege and role
	 * services, so implementations must keep hashCode consistent with equals. Redeclaring these
	 * methods does not force an override, because Object already provides both.
	 */
	public int hashCode();

	public boolean equals(Object obj);
}
