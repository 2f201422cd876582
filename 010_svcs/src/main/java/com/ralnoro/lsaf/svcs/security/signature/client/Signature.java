/*
 * Plain serializable record of one applied signature, created empty and filled through setters; it
 * carries only data, and nothing ties its fields to each other or checks their values.
 */
package com.ralnoro.lsaf.svcs.security.signature.client;

import java.io.Serializable;
import java.util.Date;

/**
 * An electronic signature applied to one version of an object: who signed, in which role, for
 * which reason, with what comment and when, plus the signature text itself.
 */
public class Signature implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Identifies this signature record, apart from objectIdentifier, which names the signed
	 * object, and objectVersion, which picks the version that was signed.
	 */
	private String identifier;
	private String objectIdentifier;
	private String objectVersion;
	private String userId;
	private String role;
	private String reason;
	private String comment;
	/**
	 * Date is mutable and the getter and setter pass the same instance, so changing a returned
	 * Date changes this signature's timestamp.
	 */
	private Date timestamp;
	private String signature;

	public Signature() {
		super();
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getObjectIdentifier() {
		return objectIdentifier;
	}

	public void setObjectIdentifier(String objectIdentifier) {
		this.objectIdentifier = objectIdentifier;
	}

	public String getObjectVersion() {
		return objectVersion;
	}

	public void setObjectVersion(String objectVersion) {
		this.objectVersion = objectVersion;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	@Override
	public String toString() {
		// Leaves out the comment and the signature text, so logging this object prints neither.
		return "Signature [identifier=" + identifier + ", objectIdentifier=" + objectIdentifier + ", objectVersion="
				+ objectVersion + ", userId=" + userId + ", role=" + role + ", reason=" + reason + ", timestamp="
				+ timestamp + "]";
	}
}
