package com.ralnoro.lsaf.svcs.security.authentication.client;

import java.io.Serializable;

/**
 * A trusted context created for a user: the user id and the token that stands in for the user's
 * password.
 * @see TrustedContextProvider#createTrustedContext
 */
public class TrustedContext implements Serializable {
	private static final long serialVersionUID = 1L;

	private String userId;
	private String token;

	public TrustedContext() {
		super();
	}

	public TrustedContext(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		// The token is left out of this text.
		return "TrustedContext [userId=" + userId + "]";
	}
}
