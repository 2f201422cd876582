package com.ralnoro.lsaf.svcs.content.trashcan.client;

import java.io.Serializable;

/**
 * Identifies the results of a trashcan item query kept by the server, for paging through them and clearing them. Tokens are equal when their identifiers are.
 */
public class TrashcanToken implements Serializable {
	private static final long serialVersionUID = 1L;

	private String identifier;

	public TrashcanToken() {
	}

	public TrashcanToken(String identifier) {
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
		TrashcanToken other = (TrashcanToken) obj;
		return identifier == null ? other.identifier == null : identifier.equals(other.identifier);
	}

	@Override
	public String toString() {
		return "TrashcanToken [identifier=" + identifier + "]";
	}
}
