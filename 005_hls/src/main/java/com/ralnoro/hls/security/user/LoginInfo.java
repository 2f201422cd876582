/*
 * Holds the last sign-on date and an attempt count as mutable fields, starting null and 0. The
 * date is stored by reference.
 */
package com.ralnoro.hls.security.user;

import java.io.Serializable;
import java.util.Date;

/**
 * When a user last signed on, and the failed sign-on attempts since.
 */
public class LoginInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date lastLogin;
    /**
     * A long, starting at 0; any value is accepted by the setter.
     */
    private long loginAttempts;

    public LoginInfo() {
    }

    /**
     * Null until setLastLogin is called.
     */
    public Date getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Date lastLogin) {
        this.lastLogin = lastLogin;
    }

    public long getLoginAttempts() {
        return loginAttempts;
    }

    public void setLoginAttempts(long loginAttempts) {
        this.loginAttempts = loginAttempts;
    }
}
