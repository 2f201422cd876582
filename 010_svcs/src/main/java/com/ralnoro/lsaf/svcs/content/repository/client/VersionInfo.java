/*
 * Carries the metadata of one repository file version as a serializable mutable bean: its label,
 * comment, creator and creation time. No field is validated, so any of them may be null.
 */
package com.ralnoro.lsaf.svcs.content.repository.client;

import java.io.Serializable;
import java.util.Date;

/**
 * Information about one version of a repository file: the version label, its comment, who
 * created it and when.
 */
public class VersionInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String version;
	private String comment;
	private String createdBy;
	/**
	 * The Date is stored and returned as the same reference, so changing that Date object after a
	 * set or get also changes this value.
	 */
	private Date createdDate;

	public VersionInfo() {
	}

	public VersionInfo(String version, String comment, String createdBy, Date createdDate) {
		this.version = version;
		this.comment = comment;
		this.createdBy = createdBy;
		this.createdDate = createdDate;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}
}
