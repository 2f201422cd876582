package com.ralnoro.lsaf.svcs.security.user.client;

import com.ralnoro.lsaf.svcs.core.validation.client.Validatable;

import java.io.Serializable;
import java.util.Date;

/**
 * Lock state of a user account: whether it is locked, by whom and since when.
 */
public class LockedInfo implements Serializable, Validatable {
	private static final long serialVersionUID = 1L;

	private boolean locked;
	private String lockedBy;
	private Date lockedDate;

	public LockedInfo() {
	}

	/**
	 * Copy constructor; a null info gives an empty (unlocked) one.
	 */
	public LockedInfo(LockedInfo lockedInfo) {
		if (lockedInfo != null) {
			setLocked(lockedInfo.getLocked());
			setLockedBy(lockedInfo.getLockedBy());
			setLockedDate(lockedInfo.getLockedDate());
		}
	}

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

	public void setLockedDate(Date lockedDate) {
		this.lockedDate = lockedDate;
	}
}
