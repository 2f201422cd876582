package com.ralnoro.lsaf.svcs.content.trashcan.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractAttributable;

import java.util.Date;

/**
 * An item in the trashcan: the deleted object (identifier and object type) with the path it was
 * deleted from, who deleted it and when, its size and its last modification.
 */
public class TrashcanItem extends AbstractAttributable {
	private static final long serialVersionUID = 1L;

	private String deletedPath;
	private String deletedBy;
	private Date deletedDate;
	private long size;
	private String lastModifiedBy;
	private Date lastModified;

	public TrashcanItem() {
		super();
	}

	public TrashcanItem(String objectType, String name, String path, String identifier) {
		super(objectType, name, path, identifier);
	}

	public String getDeletedPath() {
		return deletedPath;
	}

	public void setDeletedPath(String deletedPath) {
		this.deletedPath = deletedPath;
	}

	public String getDeletedBy() {
		return deletedBy;
	}

	public void setDeletedBy(String deletedBy) {
		this.deletedBy = deletedBy;
	}

	public Date getDeletedDate() {
		return deletedDate;
	}

	public void setDeletedDate(Date deletedDate) {
		this.deletedDate = deletedDate;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}
}
