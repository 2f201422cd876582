package com.ralnoro.lsaf.svcs.security.user.client;

import java.io.Serializable;

/**
 * Definition of one user to import: the user to create, with its password in its PasswordInfo.
 * @see UserImportService#importUser
 */
public class UserImportBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private User user;

	public UserImportBean() {
	}

	public UserImportBean(User user) {
		this.user = user;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
