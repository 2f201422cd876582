/*
 * Collects the fields for creating a user through no-argument construction and setters. Nothing in
 * the class checks that the required fields are set, so every getter may return null. toString
 * prints only the user id, display name and email.
 */
package com.ralnoro.hls.security.user;

import java.io.Serializable;

/**
 * The data for creating a user. User id, display name, email and password are required.
 */
public class CreateUserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No setter checks its value; a null or empty user id is stored as given.
     */
    private String userId;
    private String displayName;
    private String email;
    /**
     * Held as a plain String and not marked transient, so it is part of the serialized form.
     */
    private String password;
    private String firstName;
    private String lastName;
    private String department;
    private String phone;
    /**
     * Null leaves the account type to the server.
     */
    private AccountInfo.AccountType accountType;

    /**
     * Leaves every field null.
     */
    public CreateUserInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    /**
     * Returns null unless setAccountType was called.
     */
    public AccountInfo.AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountInfo.AccountType accountType) {
        this.accountType = accountType;
    }

    /**
     * Leaves the password out.
     */
    @Override
    public String toString() {
        // Also leaves out first and last name, department, phone and account type.
        return "CreateUserInfo[userId=" + userId + ", displayName=" + displayName + ", email=" + email + "]";
    }
}
