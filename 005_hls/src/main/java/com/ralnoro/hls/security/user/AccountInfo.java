/*
 * Holds the account state of a user as plain mutable fields: its type, the authenticator and the
 * name it knows the user by, whether the account is active, and activation and deactivation dates.
 * It also records who last changed the status and when. The no-argument constructor sets nothing,
 * so object fields start null and active starts false until the setters are called. Date values
 * are stored and returned by reference, so changing a Date after passing it in also changes the
 * stored value.
 */
package com.ralnoro.hls.security.user;

import java.io.Serializable;
import java.util.Date;

/**
 * The account state of a user: how it authenticates, whether it is active, and who last changed it.
 */
public class AccountInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * INTERNAL accounts are checked against the system's own passwords, EXTERNAL ones by an
     * outside authenticator. The names match the platform's account types.
     */
    public enum AccountType {
        /**
         * CreateUserInfo reuses this enum for the account type requested when a user is created.
         */
        INTERNAL, EXTERNAL
    }

    /**
     * Null until setAccountType is called.
     */
    private AccountType accountType;
    private String authenticator;
    private String authenticatorUsername;
    /**
     * Defaults to false, so a new AccountInfo reads as inactive until setActive(true) is called.
     */
    private boolean active;
    private Date activationDate;
    private Date deactivationDate;
    private String statusBy;
    private Date statusDate;

    public AccountInfo() {
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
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

    /**
     * The boolean getter is named getActive rather than isActive.
     */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Date getActivationDate() {
        return activationDate;
    }

    /**
     * Stores the caller's Date itself, not a copy.
     */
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

    /**
     * A plain string with no check on its form.
     */
    public void setStatusBy(String statusBy) {
        this.statusBy = statusBy;
    }

    public Date getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(Date statusDate) {
        this.statusDate = statusDate;
    }

    @Override
    public String toString() {
        // Prints every field, with null shown for any field that was never set.
        return "AccountInfo[accountType=" + accountType + ", active=" + active + ", authenticator=" + authenticator
               + ", authenticatorUsername=" + authenticatorUsername + ", activationDate=" + activationDate
               + ", deactivationDate=" + deactivationDate + ", statusBy=" + statusBy + ", statusDate="
               + statusDate + "]";
    }
}
