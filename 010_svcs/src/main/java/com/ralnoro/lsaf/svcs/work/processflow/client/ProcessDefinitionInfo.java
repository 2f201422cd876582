/*
 * Mutable serializable holder of a process definition's identifier, key, name and version together
 * with its ProcessDefinitionDiagram. It does not override equals or hashCode, so comparisons are
 * by identity; ProcessDefinitionInfoForXML carries the same fields but holds the diagram as a
 * different type.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.work.workflow.client.model.ProcessDefinitionDiagram;

import java.io.Serializable;

/**
 * The process definition recorded in a process flow manifest, with its diagram.
 */
public class ProcessDefinitionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String identifier;
	private String key;
	private String name;
	/**
	 * Primitive int, so an unset version reads as 0 rather than null.
	 */
	private int version;
	/**
	 * Held by reference; the getter hands back the same object it was given.
	 */
	private ProcessDefinitionDiagram processDefinitionDiagram;

	public String getIdentifier() {
		return this.identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getVersion() {
		return this.version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public ProcessDefinitionDiagram getProcessDefinitionDiagram() {
		return this.processDefinitionDiagram;
	}

	public void setProcessDefinitionDiagram(ProcessDefinitionDiagram processDefinitionDiagram) {
		this.processDefinitionDiagram = processDefinitionDiagram;
	}
}
