package com.ralnoro.lsaf.svcs.content.synchronization.client.query;

import java.io.Serializable;

/**
 * Identifies the results of a synchronization search kept by the server, for paging, resorting and clearing them. Tokens are equal when their identifiers are.
 */
public class SynchronizationSearchToken implements Serializable {
	private static final long serialVersionUID = 1L;

	private String identifier;

	public SynchronizationSearchToken() {
	}

	public SynchronizationSearchToken(String identifier) {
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
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		SynchronizationSearchToken other = (SynchronizationSearchToken) obj;
		return identifier == null ? other.identifier == null : identifier.equals(other.identifier);
	}

	@Override
	public String toString() {
		return "SynchronizationSearchToken [identifier=" + identifier + "]";
	}
}
