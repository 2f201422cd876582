/*
 * Carries one named serializable value together with its declared data object type. hashCode and
 * equals look only at the key, so value and type play no part in lookups in hash-based
 * collections.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;

/**
 * A process variable: key, value and the type of the value. Equality is by key, so a set holds
 * one variable per key.
 */
public class ProcessVariable implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String key;
	private Serializable value;
	private DataObjectDefinition.DataObjectType objectType;

	public ProcessVariable()
	{
		super();
	}

	public ProcessVariable(String key, Serializable value, DataObjectDefinition.DataObjectType objectType)
	{
		this.key = key;
		this.value = value;
		this.objectType = objectType;
	}

	public String getKey()
	{
		return key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public Serializable getValue()
	{
		return value;
	}

	public void setValue(Serializable value)
	{
		this.value = value;
	}

	public DataObjectDefinition.DataObjectType getObjectType()
	{
		return objectType;
	}

	public void setObjectType(DataObjectDefinition.DataObjectType objectType)
	{
		this.objectType = objectType;
	}

	@Override
	public int hashCode()
	{
		// A null key hashes to 0, which agrees with equals, where two null keys are equal.
		return (key == null) ? 0 : key.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// Compares exact classes rather than using instanceof, so a subclass instance never equals
		// a ProcessVariable, even with the same key.
		if (obj == null || getClass() != obj.getClass())
			return false;
		ProcessVariable other = (ProcessVariable) obj;
		// Value and objectType are ignored: a variable with key "x" and value 1 equals one with
		// key "x" and value 2.
		return (key == null) ? other.key == null : key.equals(other.key);
	}
}
