/*
 * Serializable bean describing a form attribute by its identifier, display name,
 * DataObjectDefinition type, a required flag and an optional default value. hashCode and equals
 * both use only the identifier, so definitions that share an identifier stand in for each other in
 * sets and maps whatever their other fields hold.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;

/**
 * Definition of a form attribute of a process definition or task (process data, completion
 * attributes). Equality is by identifier.
 */
public class FormAttributeDefinition implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String identifier;
	private String name;
	private DataObjectDefinition.DataObjectType type;
	/**
	 * Defaults to false; neither constructor sets it.
	 */
	private boolean required;
	/**
	 * Typed only as Serializable; nothing here checks it against type.
	 */
	private Serializable defaultValue;

	public FormAttributeDefinition()
	{
		super();
	}

	/**
	 * Leaves required false and defaultValue null.
	 */
	public FormAttributeDefinition(String identifier, String name, DataObjectDefinition.DataObjectType type)
	{
		this.identifier = identifier;
		this.name = name;
		this.type = type;
	}

	public String getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public DataObjectDefinition.DataObjectType getType()
	{
		return type;
	}

	public void setType(DataObjectDefinition.DataObjectType type)
	{
		this.type = type;
	}

	public boolean isRequired()
	{
		return required;
	}

	public void setRequired(boolean required)
	{
		this.required = required;
	}

	public Serializable getDefaultValue()
	{
		return defaultValue;
	}

	public void setDefaultValue(Serializable defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	@Override
	public int hashCode()
	{
		return (identifier == null) ? 0 : identifier.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// The exact class check means a subclass instance never equals a FormAttributeDefinition
		// with the same identifier.
		if (obj == null || getClass() != obj.getClass())
			return false;
		FormAttributeDefinition other = (FormAttributeDefinition) obj;
		return (identifier == null) ? other.identifier == null : identifier.equals(other.identifier);
	}
}
