/*
 * Serializable handle on one Acl search's held results, compared by identifier alone. In both
 * equals and hashCode a null identifier counts as a value of its own, so two tokens with null
 * identifiers are equal and both hash to 0.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.query;

import java.io.Serializable;

/**
 * Names the held results of one Acl search; equal tokens (same identifier) refer to the same
 * results.
 */
public class AclSearchToken implements Serializable {
	private static final long serialVersionUID = 1L;

	private String identifier;

	public AclSearchToken() {
	}

	public AclSearchToken(String identifier) {
		this.identifier = identifier;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	@Override
	public int hashCode() {
		return identifier == null ? 0 : identifier.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The instanceof test rejects null before the cast and, unlike a getClass check, also
		// accepts subclasses.
		if (!(obj instanceof AclSearchToken)) {
			return false;
		}
		AclSearchToken other = (AclSearchToken) obj;
		return identifier == null ? other.identifier == null : identifier.equals(other.identifier);
	}

	@Override
	public String toString() {
		return "AclSearchToken [identifier=" + identifier + "]";
	}
}
