/*
 * Groups the elements of one process definition's diagram under the definition's identifier and
 * name, holding each element in a hash map. Nothing here ties a map key to the element's own id.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The diagram of a process definition: its elements keyed by element id.
 * 
 */
public class ProcessDefinitionDiagram implements Serializable {
	private static final long serialVersionUID = 1L;
	private String identifier;
	private String name;
	/**
	 * A HashMap, so iteration order is not insertion order. It starts empty, and setComponents
	 * swaps in the caller's map as it is.
	 */
	private Map<String, BPMNBaseElement> components = new HashMap<String, BPMNBaseElement>();

	public ProcessDefinitionDiagram() {
		super();
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Map<String, BPMNBaseElement> getComponents() {
		return components;
	}

	public void setComponents(Map<String, BPMNBaseElement> components) {
		this.components = components;
	}
}
