/*
 * Serializable name and description pair, filled by the constructor or by setters. It does not
 * override equals or hashCode, so two instances with the same name stay distinct in sets and maps
 * unless they are the same object.
 */
package com.ralnoro.lsaf.svcs.security.authentication.client;

import java.io.Serializable;

/**
 * Describes one available authentication provider by name and description.
 * @see AuthenticationService#getAuthenticationProviderInfos
 */
public class AuthenticationProviderInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String description;

	public AuthenticationProviderInfo() {
		super();
	}

	public AuthenticationProviderInfo(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		// Null fields print as the word null, e.g. AuthenticationProviderInfo [name=local,
		// description=null].
		return "AuthenticationProviderInfo [name=" + name + ", description=" + description + "]";
	}
}
