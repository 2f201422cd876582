package com.ralnoro.lsaf.svcs.content.resource.client;

import com.ralnoro.lsaf.svcs.core.common.client.Attributable;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Metadata of a resource addressed by URI (a repository or workspace file or container): its
 * kind ("file" or "container"), subtype (object type, e.g. "sas:folder"), size, modification
 * date, lock, checkout and versioning state and attributes.
 */
public class Resource implements Attributable, Serializable {
	private static final long serialVersionUID = 1L;

	private String uri;
	/** "file" or "container". */
	private String type;
	private String subtype;
	private long size;
	private Date lastModifiedDate;
	private boolean locked;
	private boolean checkedOut;
	private boolean versioned;
	/** The version of a versioned file, e.g. "1.2"; null otherwise. */
	private String version;
	/** The label of this version, for the entries that {@link ResourceService#getVersions} returns. */
	private String versionLabel;
	private List<Attribute> attributes = new ArrayList<Attribute>();

	public Resource() {
	}

	public Resource(String uri) {
		this.uri = uri;
	}

	public Resource(String uri, String type, String subtype) {
		this.uri = uri;
		this.type = type;
		this.subtype = subtype;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSubtype() {
		return subtype;
	}

	public void setSubtype(String subtype) {
		this.subtype = subtype;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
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

	/**
	 * Same value as {@link #isCheckedOut()}.
	 */
	public boolean getCheckedOut() {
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

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersionLabel() {
		return versionLabel;
	}

	public void setVersionLabel(String versionLabel) {
		this.versionLabel = versionLabel;
	}

	@Override
	public List<Attribute> getAttributes() {
		return attributes;
	}

	@Override
	public void setAttributes(List<Attribute> attributes) {
		this.attributes = attributes;
	}

	@Override
	public String toString() {
		return "Resource [uri=" + uri + ", type=" + type + ", subtype=" + subtype + "]";
	}
}
