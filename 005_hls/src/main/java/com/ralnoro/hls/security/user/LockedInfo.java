/*
 * Holds a lock flag, who set it and the date, as mutable fields that the no-argument constructor
 * leaves at false and null. The date is stored by reference.
 */
package com.ralnoro.hls.security.user;

import java.io.Serializable;
import java.util.Date;

/**
 * Whether a user account is locked, by whom and since when.
 */
public class LockedInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to false, so an unset LockedInfo reads as unlocked.
     */
    private boolean locked;
    private String lockedBy;
    private Date lockedDate;

    public LockedInfo() {
    }

    /**
     * The boolean getter is named getLocked rather than isLocked.
     */
    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getLockedBy() {
        return lockedBy;
    }

    public void setLockedBy(String lockedBy) {
        this.lockedBy = lockedBy;
    }

    public Date getLockedDate() {
        return lockedDate;
    }

    /**
     * Stores the caller's Date itself, not a copy.
     */
    public void setLockedDate(Date lockedDate) {
        this.lockedDate = lockedDate;
    }
}
