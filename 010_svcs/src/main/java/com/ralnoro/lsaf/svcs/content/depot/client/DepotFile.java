package com.ralnoro.lsaf.svcs.content.depot.client;

import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.security.acl.client.AclSecurable;

import java.util.List;

/**
 * A file node of a depot, with its size, lock, checkout and versioning state and, for a versioned
 * file, its version.
 */
public class DepotFile extends DepotNode implements AclSecurable {
	private static final long serialVersionUID = 1L;

	private long size;
	private boolean locked;
	private boolean checkedOut;
	private boolean versioned;
	/** Null for a file that is not versioned. */
	private Version version;

	public DepotFile() {
		super();
	}

	public DepotFile(String objectType, String name, String path, String identifier, List<Attribute> attributes) {
		super(objectType, name, path, identifier, attributes);
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isCheckedOut() {
		return checkedOut;
	}

	public void setCheckedOut(boolean checkedOut) {
		this.checkedOut = checkedOut;
	}

	public boolean isVersioned() {
		return versioned;
	}

	public void setVersioned(boolean versioned) {
		this.versioned = versioned;
	}

	public Version getVersion() {
		return version;
	}

	public void setVersion(Version version) {
		this.version = version;
	}
}
