package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;

/**
 * A form attribute as it was set when a user task was completed.
 */
public class CompletedTaskFormAttribute extends TaskFormAttribute
{
	private static final long serialVersionUID = 1L;

	public CompletedTaskFormAttribute()
	{
		super();
	}

	public CompletedTaskFormAttribute(String identifier, String name, DataObjectDefinition.DataObjectType type, Serializable value)
	{
		super(identifier, name, type, value);
	}
}
