/*
 * Serializable record of one audited action, built whole by the eight-argument constructor or
 * field by field through setters after the empty one. The mode has no constructor parameter and is
 * set only through setMode. No field is checked, so any of them may be null. toString writes the
 * fields in SHORT_PREFIX_STYLE but leaves out sourceIdentifier and mode.
 */
package com.ralnoro.lsaf.svcs.security.audit.client;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * One recorded action: who did what, when, to which source object.
 * @see AuditService#createAuditEntry
 */
public class AuditEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Kind of an audit entry, searched through AuditEntryQuery.setMode. No values are named by the
	 * code that uses this package.
	 */
	public enum Mode {
	}

	private String identifier;
	/**
	 * Stores the caller's Date reference without copying it, so a later change to that Date object
	 * also changes this entry's timestamp.
	 */
	private Date timestamp;
	private String userId;
	/**
	 * Holds the same action names that AuditActionInfo pairs with descriptions.
	 */
	private String action;
	private String sourceType;
	private String sourceIdentifier;
	private String sourceName;
	private String sourceLocation;
	/**
	 * Since Mode declares no constants, this field can only ever hold null.
	 */
	private Mode mode;

	public AuditEntry() {
		super();
	}

	public AuditEntry(String identifier, Date timestamp, String userId, String action, String sourceType,
			String sourceIdentifier, String sourceName, String sourceLocation) {
		this.identifier = identifier;
		this.timestamp = timestamp;
		this.userId = userId;
		this.action = action;
		this.sourceType = sourceType;
		this.sourceIdentifier = sourceIdentifier;
		this.sourceName = sourceName;
		this.sourceLocation = sourceLocation;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getSourceIdentifier() {
		return sourceIdentifier;
	}

	public void setSourceIdentifier(String sourceIdentifier) {
		this.sourceIdentifier = sourceIdentifier;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getSourceLocation() {
		return sourceLocation;
	}

	public void setSourceLocation(String sourceLocation) {
		this.sourceLocation = sourceLocation;
	}

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	@Override
	public String toString() {
		// SHORT_PREFIX_STYLE puts the simple class name before bracketed name=value pairs, e.g.
		// AuditEntry[identifier=a1,timestamp=...,userId=u1,...].
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.append("identifier", identifier);
		sb.append("timestamp", timestamp);
		sb.append("userId", userId);
		sb.append("action", action);
		sb.append("sourceType", sourceType);
		sb.append("sourceName", sourceName);
		sb.append("sourceLocation", sourceLocation);
		return sb.toString();
	}
}
