/*
 * Carries, as a serializable bean, the repository-side facts about one file: identifier, path,
 * version, modification date, size, and whether and by whom it is checked out. Each field is set
 * through the full constructor or a setter and is read back unchanged.
 */
package com.ralnoro.lsaf.svcs.content.synchronization.client;

import java.io.Serializable;
import java.util.Date;

/**
 * The repository side of a {@link SynchronizationEntry}: the repository file's identifier, path,
 * version, modification date, size and checkout state.
 */
public class RepositoryFileInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String identifier;
	private String path;
	private String version;
	private Date lastModifiedDate;
	/**
	 * Stays 0 when the object is built with the no-argument constructor and setSize is never
	 * called.
	 */
	private long size;
	private boolean checkedOut;
	private String checkedOutBy;

	public RepositoryFileInfo() {
	}

	/**
	 * Stores the given Date instance itself, so changing that Date afterwards changes this object
	 * too.
	 */
	public RepositoryFileInfo(String identifier, String path, String version, Date lastModifiedDate, long size,
			boolean checkedOut, String checkedOutBy) {
		this.identifier = identifier;
		this.path = path;
		this.version = version;
		this.lastModifiedDate = lastModifiedDate;
		this.size = size;
		this.checkedOut = checkedOut;
		this.checkedOutBy = checkedOutBy;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * Named with get rather than is; bean introspection accepts either form for a boolean
	 * property.
	 */
	public boolean getCheckedOut() {
		return checkedOut;
	}

	public void setCheckedOut(boolean checkedOut) {
		this.checkedOut = checkedOut;
	}

	public String getCheckedOutBy() {
		return checkedOutBy;
	}

	public void setCheckedOutBy(String checkedOutBy) {
		this.checkedOutBy = checkedOutBy;
	}
}
