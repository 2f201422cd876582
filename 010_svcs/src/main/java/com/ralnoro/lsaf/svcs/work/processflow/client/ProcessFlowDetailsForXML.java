/*
 * JAXB-bound counterpart of ProcessFlowDetails, whose attributes are AttributeValue entries held
 * in a Set instead of a List of Attribute.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import java.io.Serializable;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * XML form of ProcessFlowDetails; attribute values of type DATE are held as ISO 8601 strings.
 */
public class ProcessFlowDetailsForXML implements Serializable {

	private static final long serialVersionUID = 1L;

	private String identifier;
	private String name;
	private String path;
	/**
	 * It has no initial value, so getAttributes returns null until it is set; because this is a
	 * Set of AttributeValue, entries with the same name collapse into one.
	 */
	private Set<AttributeValue> attributes;

	public String getIdentifier() {
		return this.identifier;
	}

	@XmlElement
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getName() {
		return this.name;
	}

	@XmlElement
	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return this.path;
	}

	@XmlElement
	public void setPath(String path) {
		this.path = path;
	}

	public Set<AttributeValue> getAttributes() {
		return this.attributes;
	}

	/**
	 * Wraps the entries in an attributes element, with one attribute child element per value.
	 */
	@XmlElementWrapper(name = "attributes")
	@XmlElement(name = "attribute")
	public void setAttributes(Set<AttributeValue> attributes) {
		this.attributes = attributes;
	}
}
