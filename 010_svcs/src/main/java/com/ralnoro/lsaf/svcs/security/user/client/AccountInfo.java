package com.ralnoro.lsaf.svcs.security.user.client;

import com.ralnoro.lsaf.svcs.core.validation.client.Validatable;

import java.io.Serializable;
import java.util.Date;

/**
 * Account state of a user: account type and license type, the authenticator that checks the
 * password, whether the account is active and when and by whom its status last changed.
 */
public class AccountInfo implements Serializable, Validatable {
	private static final long serialVersionUID = 1L;

	/**
	 * Who checks the account's password: the platform itself (INTERNAL, see
	 * UserService.setDefaultAuthenticatorByUserId) or an external directory (EXTERNAL, see
	 * UserService.setExternalAuthenticatorByUserId). The API's AccountType has the same names.
	 */
	public enum AccountType {
		INTERNAL, EXTERNAL
	}

	private AccountType accountType;
	private String licenseType;
	private String authenticator;
	private String authenticatorUsername;
	private boolean active;
	private Date activationDate;
	private Date deactivationDate;
	private String statusBy;
	private Date statusDate;

	public AccountInfo() {
	}

	/**
	 * Copy constructor; a null info gives an empty one.
	 */
	public AccountInfo(AccountInfo accountInfo) {
		if (accountInfo != null) {
			setAccountType(accountInfo.getAccountType());
			setLicenseType(accountInfo.getLicenseType());
			setAuthenticator(accountInfo.getAuthenticator());
			setAuthenticatorUsername(accountInfo.getAuthenticatorUsername());
			setActive(accountInfo.getActive());
			setActivationDate(accountInfo.getActivationDate());
			setDeactivationDate(accountInfo.getDeactivationDate());
			setStatusBy(accountInfo.getStatusBy());
			setStatusDate(accountInfo.getStatusDate());
		}
	}

	public AccountType getAccountType() {
		return accountType;
	}

	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
	}

	public String getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(String licenseType) {
		this.licenseType = licenseType;
	}

	public String getAuthenticator() {
		return authenticator;
	}

	public void setAuthenticator(String authenticator) {
		this.authenticator = authenticator;
	}

	public String getAuthenticatorUsername() {
		return authenticatorUsername;
	}

	public void setAuthenticatorUsername(String authenticatorUsername) {
		this.authenticatorUsername = authenticatorUsername;
	}

	public boolean getActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Date getActivationDate() {
		return activationDate;
	}

	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}

	public Date getDeactivationDate() {
		return deactivationDate;
	}

	public void setDeactivationDate(Date deactivationDate) {
		this.deactivationDate = deactivationDate;
	}

	public String getStatusBy() {
		return statusBy;
	}

	public void setStatusBy(String statusBy) {
		this.statusBy = statusBy;
	}

	public Date getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(Date statusDate) {
		this.statusDate = statusDate;
	}
}
