/*
 * Serializable handle whose identity is its identifier alone: equals and hashCode read nothing
 * else. A null identifier hashes to 0 and equals only another null one. The empty constructor
 * leaves the identifier null until setIdentifier fills it.
 */
package com.ralnoro.lsaf.svcs.security.audit.client;

import java.io.Serializable;

/**
 * Names the held results of one audit entry query; equal tokens (same identifier) refer to the
 * same results.
 * @see AuditService#getAuditEntriesInfoByQuery
 */
public class AuditToken implements Serializable {
	private static final long serialVersionUID = 1L;

	private String identifier;

	public AuditToken() {
		super();
	}

	public AuditToken(String identifier) {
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
		// The instanceof test makes a null argument return false and lets subclass instances
		// compare equal by identifier.
		if (!(obj instanceof AuditToken)) {
			return false;
		}
		AuditToken other = (AuditToken) obj;
		return identifier == null ? other.identifier == null : identifier.equals(other.identifier);
	}

	@Override
	public String toString() {
		return "AuditToken [identifier=" + identifier + "]";
	}
}
