package com.ralnoro.lsaf.svcs.security.user.client;

import com.ralnoro.lsaf.svcs.core.validation.client.Validatable;

import java.io.Serializable;
import java.util.Date;

/**
 * Password state of a user: the password itself (only on its way in, to create or change it),
 * when it was set, when it expires and whether it has expired.
 */
public class PasswordInfo implements Serializable, Validatable {
	private static final long serialVersionUID = 1L;

	private String password;
	private Date created;
	private Date expiration;
	private boolean expired;

	public PasswordInfo() {
	}

	public PasswordInfo(String password) {
		this.password = password;
	}

	/**
	 * Copy constructor; a null info gives an empty one.
	 */
	public PasswordInfo(PasswordInfo passwordInfo) {
		if (passwordInfo != null) {
			setPassword(passwordInfo.getPassword());
			setCreated(passwordInfo.getCreated());
			setExpiration(passwordInfo.getExpiration());
			setExpired(passwordInfo.getExpired());
		}
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Date getCreated() {
		return created;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	public Date getExpiration() {
		return expiration;
	}

	public void setExpiration(Date expiration) {
		this.expiration = expiration;
	}

	public boolean getExpired() {
		return expired;
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
	}
}
