package com.ralnoro.lsaf.svcs.security.user.client;

import com.ralnoro.lsaf.svcs.core.common.client.Attributable;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * The <code>User</code> class holds user information that can be used by applications to represent the user.
 */
public class User extends UserDescriptor implements Attributable {
	private static final long serialVersionUID = 1L;

	/*
	 * The revision is used to mark the version of this object and prevent concurrent update scenarios.
	 */
	private long revision;

	@NotNull
	@Pattern(regexp = ".+\\@.+")
	@Size(max = 256)
	private String email;

	@Valid
	@NotNull
	private AccountInfo accountInfo;

	@Valid
	@NotNull
	private PasswordInfo passwordInfo = new PasswordInfo();

	@Valid
	@NotNull
	private LockedInfo lockedInfo;

	@Valid
	@NotNull
	private LoginInfo loginInfo;

	@Valid
	@NotNull
	private PosixInfo posixInfo;

	/* attribute store */
	@Pattern(regexp = "[^\\u0000-\\u001F]*")
	@Size(max = 32)
	private String firstName;

	@Pattern(regexp = "[^\\u0000-\\u001F]*")
	@Size(max = 32)
	private String lastName;

	@Pattern(regexp = "[^\\u0000-\\u001F]*")
	@Size(max = 256)
	private String department;

	@Pattern(regexp = "[^\\u0000-\\u001F]*")
	@Size(max = 32)
	private String phone;

	/* common resource attributes */
	private List<Attribute> attributes = new ArrayList<Attribute>();

	public User() {
		super();
	}

	/**
	 * Creates a new <code>User</code> with the given user ID (username) and password.
	 *
	 * @param userId   Userid (username) of the <code>User</code>.
	 * @param password Password for the <code>User</code>.
	 */
	public User(String userId, String password) {
		super(userId);

		passwordInfo.setPassword(password);
	}

	/**
	 * Creates a new <code>User</code> with the given user ID (username), display name and password.
	 *
	 * @param userId      Userid (username) of the <code>User</code>.
	 * @param displayName Display name for the <code>User</code>, usually the physical name of the user.
	 * @param email       Email address of the user
	 * @param password    Password for the <code>User</code>.
	 */
	public User(String userId, String displayName, String email, String password) {
		super(userId, displayName);

		this.email = email;
		passwordInfo.setPassword(password);
	}

	/**
	 * Copy constructor. Creates a new <code>User</code> based on another user.
	 *
	 * @param user The <code>User</code> to copy.
	 */
	public User(User user) {
		super(user);

		setAccountInfo(new AccountInfo(user.getAccountInfo()));
		setAttributes(user.getAttributes() == null ? null : new ArrayList<Attribute>(user.getAttributes()));
		setDepartment(user.getDepartment());
		setEmail(user.getEmail());
		setFirstName(user.getFirstName());
		setLastName(user.getLastName());
		setLockedInfo(new LockedInfo(user.getLockedInfo()));
		setLoginInfo(new LoginInfo(user.getLoginInfo()));
		setPasswordInfo(new PasswordInfo(user.getPasswordInfo()));
		setPhone(user.getPhone());
		setPosixInfo(new PosixInfo(user.getPosixInfo()));
		setRevision(user.getRevision());
	}

	/**
	 * Gets the <code>User</code>'s email address.
	 *
	 * @return Email of this <code>User</code>.
	 */
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Gets the revision of this <code>User</code> for simple concurrent update detection.
	 *
	 * @return The revision of this <code>User</code>.
	 */
	public long getRevision() {
		return revision;
	}

	public void setRevision(long revision) {
		this.revision = revision;
	}

	/**
	 * Gets the <code>User</code>'s password information.
	 *
	 * @return <code>PasswordInfo</code>.
	 */
	public PasswordInfo getPasswordInfo() {
		return passwordInfo;
	}

	public void setPasswordInfo(PasswordInfo passwordInfo) {
		this.passwordInfo = passwordInfo;
	}

	/**
	 * Gets the account information for this <code>User</code>.
	 *
	 * @return <code>AccountInfo</code>.
	 */
	public AccountInfo getAccountInfo() {
		return accountInfo;
	}

	public void setAccountInfo(AccountInfo accountInfo) {
		this.accountInfo = accountInfo;
	}

	public LockedInfo getLockedInfo() {
		return lockedInfo;
	}

	public void setLockedInfo(LockedInfo lockedInfo) {
		this.lockedInfo = lockedInfo;
	}

	public LoginInfo getLoginInfo() {
		return loginInfo;
	}

	public void setLoginInfo(LoginInfo loginInfo) {
		this.loginInfo = loginInfo;
	}

	/**
	 * Gets the currently set POSIX information for this <code>User</code>.
	 *
	 * @return <code>PosixInfo</code>
	 */
	public PosixInfo getPosixInfo() {
		return posixInfo;
	}

	/**
	 * Sets the POSIX information of this <code>User</code>.
	 *
	 * @param posixInfo POSIX information of this <code>User</code>.
	 */
	public void setPosixInfo(PosixInfo posixInfo) {
		this.posixInfo = posixInfo;
	}

	/**
	 * Gets the first name of the <code>User</code>.
	 *
	 * @return First name of the <code>User</code>.
	 */
	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * Gets the last name of the <code>User</code>.
	 *
	 * @return Last name of the <code>User</code>.
	 */
	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * Gets the department of the <code>User</code>.
	 *
	 * @return Department of the <code>User</code>.
	 */
	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	/**
	 * Gets the phone number of the <code>User</code>.
	 *
	 * @return Phone number of the <code>User</code>.
	 */
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public List<Attribute> getAttributes() {
		return attributes;
	}

	@Override
	public void setAttributes(List<Attribute> attributes) {
		this.attributes = attributes;
	}

	public Attribute getAttribute(final String name) {
		int index = attributes.indexOf(new Attribute(name, null));
		if (index > -1) {
			return attributes.get(index);
		}
		return null;
	}

	public void addAttribute(Attribute attribute) {
		int index = attributes.indexOf(attribute);
		if (index > -1) {
			attributes.set(index, attribute);
		}
		else {
			attributes.add(attribute);
		}
	}

	public Attribute removeAttribute(String name) {
		int index = attributes.indexOf(new Attribute(name, null));
		if (index > -1) {
			return attributes.remove(index);
		}
		return null;
	}

	public void setAttribute(String name, Serializable value) {
		int index = attributes.indexOf(new Attribute(name, null));
		if (index > -1) {
			attributes.get(index).setValue(value);
		}
		else {
			attributes.add(new Attribute(name, value));
		}
	}
}
