package com.ralnoro.hls.security.user;

import java.io.Serializable;
import java.util.Date;

/**
 * When a user's password was set and when it expires. The password itself is never returned.
 */
public class PasswordInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date created;
    private Date expiration;
    private boolean expired;

    public PasswordInfo() {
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
