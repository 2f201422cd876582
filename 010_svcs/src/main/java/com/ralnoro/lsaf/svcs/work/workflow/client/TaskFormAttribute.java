package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;

/**
 * A form attribute of a task together with its value (saved draft or completion data).
 */
public class TaskFormAttribute extends FormAttributeDefinition
{
	private static final long serialVersionUID = 1L;

	private Serializable value;

	public TaskFormAttribute()
	{
		super();
	}

	public TaskFormAttribute(String identifier, String name, DataObjectDefinition.DataObjectType type, Serializable value)
	{
		super(identifier, name, type);
		this.value = value;
	}

	public Serializable getValue()
	{
		return value;
	}

	public void setValue(Serializable value)
	{
		this.value = value;
	}
}
