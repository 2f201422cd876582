package com.ralnoro.lsaf.svcs.security.signature.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractIdentifiable;

/**
 * One version of an object that can be signed: the object's identity and the version a signature
 * applies to.
 * @see SignatureService#getSignableObject
 */
public class SignableObject extends AbstractIdentifiable {
	private static final long serialVersionUID = 1L;

	private String version;

	public SignableObject() {
		super();
	}

	public SignableObject(String objectType, String identifier, String version) {
		super(objectType, identifier);
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return "SignableObject [objectType=" + getObjectType() + ", identifier=" + getIdentifier() + ", version="
				+ version + "]";
	}
}
