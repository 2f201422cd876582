/*
 * Mutable serializable bean pairing an attachment's path and version; equals and hashCode both use
 * the two fields, so two instances with the same path and version, nulls included, count as one
 * entry in hash sets and maps.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import java.io.Serializable;

/**
 * A file attached to a process flow manifest: its path and version. Equal when both are.
 */
public class AttachmentInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String path;
	private String version;

	public AttachmentInfo() {
	}

	public AttachmentInfo(String path, String version) {
		this.path = path;
		this.version = version;
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getVersion() {
		return this.version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Standard 31-multiplier combine where a null field adds 0; with both fields null, 31*1+0
		// = 31, then 31*31+0 = 961.
		result = prime * result + ((this.path == null) ? 0 : this.path.hashCode());
		result = prime * result + ((this.version == null) ? 0 : this.version.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Comparing getClass rather than using instanceof means a subclass instance is never equal
		// to a plain AttachmentInfo.
		if (obj == null || this.getClass() != obj.getClass()) {
			return false;
		}
		AttachmentInfo other = (AttachmentInfo) obj;
		return (this.path == null ? other.path == null : this.path.equals(other.path))
				&& (this.version == null ? other.version == null : this.version.equals(other.version));
	}
}
