/*
 * Mutable holder filled by the constructor or by setters. Because hashCode and equals read only
 * the action, changing the action of an instance already stored in a HashSet, or used as a HashMap
 * key, leaves it filed under its old hash.
 */
package com.ralnoro.lsaf.svcs.security.audit.client;

import java.io.Serializable;

/**
 * Describes one audit action: its name, as stored in AuditEntry.getAction, and a description.
 * Equality comes from the action name alone.
 * @see AuditService#getAuditActionInfos
 */
public class AuditActionInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String action;
	private String description;

	public AuditActionInfo() {
		super();
	}

	public AuditActionInfo(String action, String description) {
		this.action = action;
		this.description = description;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public int hashCode() {
		// A null action hashes to 0, which matches equals, where two null actions are equal.
		return action == null ? 0 : action.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The instanceof test makes a null argument return false and lets subclass instances
		// compare equal by action.
		if (!(obj instanceof AuditActionInfo)) {
			return false;
		}
		AuditActionInfo other = (AuditActionInfo) obj;
		return action == null ? other.action == null : action.equals(other.action);
	}

	@Override
	public String toString() {
		return "AuditActionInfo [action=" + action + ", description=" + description + "]";
	}
}
