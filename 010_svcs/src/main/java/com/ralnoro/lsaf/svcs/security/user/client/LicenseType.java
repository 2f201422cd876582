package com.ralnoro.lsaf.svcs.security.user.client;

import java.io.Serializable;

/**
 * A license type that user accounts can hold (AccountInfo.getLicenseType names it). Equality comes
 * from the name.
 * @see UserService#getLicenseTypes
 */
public class LicenseType implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;

	public LicenseType() {
	}

	public LicenseType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LicenseType)) {
			return false;
		}
		LicenseType other = (LicenseType) obj;
		return name == null ? other.name == null : name.equals(other.name);
	}

	@Override
	public String toString() {
		return "LicenseType [name=" + name + "]";
	}
}
