package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.work.workflow.client.DataObjectDefinition;

import java.io.Serializable;

/**
 * XML form of a process variable; the value is written as text (dates as ISO 8601) and read back
 * by its object type.
 */
public class ProcessVariableForXML implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	private String value;
	private DataObjectDefinition.DataObjectType objectType;

	public ProcessVariableForXML() {
	}

	public ProcessVariableForXML(String key, String value, DataObjectDefinition.DataObjectType objectType) {
		this.key = key;
		this.value = value;
		this.objectType = objectType;
	}

	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public DataObjectDefinition.DataObjectType getObjectType() {
		return this.objectType;
	}

	public void setObjectType(DataObjectDefinition.DataObjectType objectType) {
		this.objectType = objectType;
	}
}
