/*
 * Mutable serializable bean carrying an attribute's name, its AttributeDefinition type and an
 * untyped value. Equality and hash use only the name, so a Set of these keeps at most one entry
 * per name and ignores any difference in type or value.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.type.client.AttributeDefinition;

import java.io.Serializable;

/**
 * XML form of an attribute: name, type and value. Equality is by name.
 */
public class AttributeValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private AttributeDefinition.AttributeType attributeType;
	/**
	 * Typed only as Object; nothing here checks that the value matches attributeType.
	 */
	private Object value;

	public AttributeValue() {
	}

	public AttributeValue(String name, AttributeDefinition.AttributeType attributeType, Object value) {
		this.name = name;
		this.attributeType = attributeType;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AttributeDefinition.AttributeType getAttributeType() {
		return this.attributeType;
	}

	public void setAttributeType(AttributeDefinition.AttributeType attributeType) {
		this.attributeType = attributeType;
	}

	public Object getValue() {
		return this.value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public int hashCode() {
		// Hashing on name alone keeps this consistent with equals; a null name hashes to 0.
		return (this.name == null) ? 0 : this.name.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The exact class match means a subclass instance never equals an AttributeValue with the
		// same name.
		if (obj == null || this.getClass() != obj.getClass()) {
			return false;
		}
		AttributeValue other = (AttributeValue) obj;
		return (this.name == null) ? other.name == null : this.name.equals(other.name);
	}
}
