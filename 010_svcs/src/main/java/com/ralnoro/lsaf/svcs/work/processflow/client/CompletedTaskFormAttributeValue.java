/*
 * Serializable bean pairing a form attribute's identifier and name with its DataObjectDefinition
 * type and a String value. It does not override equals or hashCode, so instances compare by
 * identity, and the type field is what tells a reader how to interpret the text value.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.work.workflow.client.DataObjectDefinition;

import java.io.Serializable;

/**
 * XML form of a completed task's form attribute; the value is held as text (dates as ISO 8601).
 */
public class CompletedTaskFormAttributeValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String identifier;
	private String name;
	private DataObjectDefinition.DataObjectType type;
	/**
	 * Kept as a String whatever the type; any conversion between this text and a typed value
	 * happens outside this class.
	 */
	private String value;

	public CompletedTaskFormAttributeValue() {
	}

	public CompletedTaskFormAttributeValue(String identifier, String name, DataObjectDefinition.DataObjectType type, String value) {
		this.identifier = identifier;
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public String getIdentifier() {
		return this.identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DataObjectDefinition.DataObjectType getType() {
		return this.type;
	}

	public void setType(DataObjectDefinition.DataObjectType type) {
		this.type = type;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
