package com.ralnoro.lsaf.svcs.security.signature.client;

import java.io.Serializable;

/**
 * What a signer supplies to sign: user id and password (checked again at signing), role, reason
 * and comment.
 * @see SignatureService#sign
 */
public class SignatureParameters implements Serializable {
	private static final long serialVersionUID = 1L;

	private String userId;
	private String password;
	private String role;
	private String reason;
	private String comment;

	public SignatureParameters() {
		super();
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

	@Override
	public String toString() {
		// The password is left out of this text.
		return "SignatureParameters [userId=" + userId + ", role=" + role + ", reason=" + reason + ", comment="
				+ comment + "]";
	}
}
