/*
 * Extends UserDescriptor with a revision, contact fields, a list of attributes, and AccountInfo,
 * LoginInfo, LockedInfo and PasswordInfo objects. Equality and hashing come from UserDescriptor,
 * so two Users with the same identifier are equal even when any of these fields differ. Login,
 * lock and password info have no setters and are filled only by the seven-argument constructor.
 * Account info is filled only by setAccountInfo.
 */
package com.ralnoro.hls.security.user;

import com.ralnoro.hls.common.Attribute;

import java.util.ArrayList;
import java.util.List;

/**
 * A user account with its contact details, attributes and account, login, lock and password state.
 */
public class User extends UserDescriptor {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to 0, unlike RoleDescriptor, whose revision starts at -1.
     */
    private long revision;
    private String email;
    private String firstName;
    private String lastName;
    private String department;
    private String phone;
    /**
     * Starts as an empty ArrayList, so getAttributes is non-null unless setAttributes is given
     * null.
     */
    private List<Attribute> attributes = new ArrayList<Attribute>();
    /**
     * Neither constructor sets this, so it stays null until setAccountInfo is called.
     */
    private AccountInfo accountInfo;
    private LoginInfo loginInfo;
    private LockedInfo lockedInfo;
    private PasswordInfo passwordInfo;

    /**
     * Passes no display name, so getDisplayName returns null until setDisplayName is called.
     */
    public User(String identifier, String userId, String principalId, String principalName, LoginInfo loginInfo,
                LockedInfo lockedInfo, PasswordInfo passwordInfo) {
        super(identifier, userId, principalId, principalName);
        this.loginInfo = loginInfo;
        this.lockedInfo = lockedInfo;
        this.passwordInfo = passwordInfo;
    }

    /**
     * A user with no login, lock or password information, e.g. the system user.
     */
    public User(String identifier, String userId, String principalId, String principalName, String displayName) {
        // Calls the five-argument superclass constructor, so the display name is set here but not
        // by the other constructor.
        super(identifier, userId, principalId, principalName, displayName);
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    /**
     * Replaces the list reference; the old list is not changed.
     */
    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * Null for a User built with the five-argument constructor, as are getLockedInfo and
     * getPasswordInfo.
     */
    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public LockedInfo getLockedInfo() {
        return lockedInfo;
    }

    public PasswordInfo getPasswordInfo() {
        return passwordInfo;
    }
}
