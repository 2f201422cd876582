package com.ralnoro.lsaf.svcs.security.user.client;

import com.ralnoro.lsaf.svcs.core.validation.client.Validatable;

import java.io.Serializable;

/**
 * POSIX identity of a user on the execution hosts: user and group ids, null when unset.
 */
public class PosixInfo implements Serializable, Validatable {
	private static final long serialVersionUID = 1L;

	private Long uid;
	private Long gid;

	public PosixInfo() {
	}

	/**
	 * Copy constructor; a null info gives an empty one.
	 */
	public PosixInfo(PosixInfo posixInfo) {
		if (posixInfo != null) {
			setUid(posixInfo.getUid());
			setGid(posixInfo.getGid());
		}
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public Long getGid() {
		return gid;
	}

	public void setGid(Long gid) {
		this.gid = gid;
	}
}
