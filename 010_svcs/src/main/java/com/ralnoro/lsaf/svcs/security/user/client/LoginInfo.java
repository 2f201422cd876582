package com.ralnoro.lsaf.svcs.security.user.client;

import com.ralnoro.lsaf.svcs.core.validation.client.Validatable;

import java.io.Serializable;
import java.util.Date;

/**
 * The <code>LoginInfo</code> class holds information regarding logins of the associated <code>User</code>.
 */
public class LoginInfo implements Serializable, Validatable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Counts failed attempts. This is separate from loginCount, which counts all logins.
	 */
	private long loginAttempts;
	private long loginCount;
	private Date lastLogin;
	
	/**
	 * Counts start at 0 and lastLogin stays null until it is set.
	 */
	public LoginInfo() {
	}
	
	/**
	 * A null source leaves the zero counts and null lastLogin. The Date is shared, not cloned, so
	 * changing it affects both objects.
	 */
	public LoginInfo(LoginInfo loginInfo) {
		if (loginInfo != null) {
			setLastLogin(loginInfo.getLastLogin());
			setLoginAttempts(loginInfo.getLoginAttempts());
			setLoginCount(loginInfo.getLoginCount());
		}
	}
	
	/**
	 * Gets the total number of logins for this <code>User</code>.
	 *
	 * @return The total number of logins for the <code>User</code>.
	 */
	public long getLoginCount() {
		return loginCount;
	}
	
	/**
	 * No range check is made, so negative values are stored as given.
	 */
	public void setLoginCount(long loginCount) {
		this.loginCount = loginCount;
	}
	
	/**
	 * Gets the last successful login.
	 *
	 * @return The last successful login or <code>null</code> if no successful login occurred.
	 */
	public Date getLastLogin() {
		return lastLogin;
	}
	
	public void setLastLogin(Date lastLogin) {
		this.lastLogin = lastLogin;
	}
	
	/**
	 * Gets the number of failed login attempts.
	 *
	 * @return The number of failed login attempts.
	 */
	public long getLoginAttempts() {
		return loginAttempts;
	}
	
	public void setLoginAttempts(long loginAttempts) {
		this.loginAttempts = loginAttempts;
	}
}
