/*
 * Mirrors ProcessDefinitionInfo field for field for JAXB binding, except that the diagram is a
 * ProcessDefinitionDiagramInfo. Each setter carries @XmlElement, so each property maps to a child
 * element; converting to and from ProcessDefinitionInfo happens outside this class.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

/**
 * XML form of ProcessDefinitionInfo; the diagram is held as a ProcessDefinitionDiagramInfo.
 */
public class ProcessDefinitionInfoForXML implements Serializable {

	private static final long serialVersionUID = 1L;

	private String identifier;
	private String key;
	private String name;
	private int version;
	private ProcessDefinitionDiagramInfo processDefinitionDiagram;

	public String getIdentifier() {
		return this.identifier;
	}

	/**
	 * JAXB accepts the annotation on either accessor of a property; here it sits on the setter,
	 * and the matching getter completes the property.
	 */
	@XmlElement
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getKey() {
		return this.key;
	}

	@XmlElement
	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return this.name;
	}

	@XmlElement
	public void setName(String name) {
		this.name = name;
	}

	public int getVersion() {
		return this.version;
	}

	@XmlElement
	public void setVersion(int version) {
		this.version = version;
	}

	public ProcessDefinitionDiagramInfo getProcessDefinitionDiagram() {
		return this.processDefinitionDiagram;
	}

	@XmlElement
	public void setProcessDefinitionDiagram(ProcessDefinitionDiagramInfo processDefinitionDiagram) {
		this.processDefinitionDiagram = processDefinitionDiagram;
	}
}
