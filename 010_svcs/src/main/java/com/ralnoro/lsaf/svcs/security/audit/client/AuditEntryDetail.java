/*
 * Serializable record of one attribute change within an audit entry, filled by the four-argument
 * constructor or by setters. Every value is kept as a String, so the old and new values of an
 * attribute of any type arrive as text, with the attribute type carried beside them as text too.
 */
package com.ralnoro.lsaf.svcs.security.audit.client;

import java.io.Serializable;

/**
 * One attribute change recorded with an audit entry: the attribute's name and type and its old
 * and new values as text.
 * @see AuditService#getAuditEntryDetails
 */
public class AuditEntryDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	private String attributeName;
	private String attributeType;
	/**
	 * The old and new values may be null, since nothing here checks them. toString then prints the
	 * word null, e.g. AuditEntryDetail [attributeName=status, attributeType=string, oldValue=null,
	 * newValue=done].
	 */
	private String oldValue;
	private String newValue;

	public AuditEntryDetail() {
		super();
	}

	public AuditEntryDetail(String attributeName, String attributeType, String oldValue, String newValue) {
		this.attributeName = attributeName;
		this.attributeType = attributeType;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public String getAttributeType() {
		return attributeType;
	}

	public void setAttributeType(String attributeType) {
		this.attributeType = attributeType;
	}

	public String getOldValue() {
		return oldValue;
	}

	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	public String getNewValue() {
		return newValue;
	}

	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	@Override
	public String toString() {
		return "AuditEntryDetail [attributeName=" + attributeName + ", attributeType=" + attributeType
				+ ", oldValue=" + oldValue + ", newValue=" + newValue + "]";
	}
}
