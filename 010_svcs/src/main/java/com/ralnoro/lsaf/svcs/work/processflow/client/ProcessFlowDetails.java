/*
 * Mutable serializable bean holding a process flow's identifier, name and path and a list of
 * Attribute objects; ProcessFlowDetailsForXML is its XML counterpart.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.Attribute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The process flow recorded in a manifest: identifier, name, location and attributes.
 */
public class ProcessFlowDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private String identifier;
	private String name;
	private String path;
	/**
	 * Starts as an empty ArrayList, so callers can add entries without a null check, although
	 * setAttributes may replace it with null.
	 */
	private List<Attribute> attributes = new ArrayList<Attribute>();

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

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public List<Attribute> getAttributes() {
		// Returns the live list, so additions made through it change this object.
		return this.attributes;
	}

	public void setAttributes(List<Attribute> attributes) {
		this.attributes = attributes;
	}
}
