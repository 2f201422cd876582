/*
 * Holds the identity and run state of one process instance as a serializable bean: the instance's
 * identifier, the identifier of its process definition, and two flags for suspension and
 * completion. Every field is read and written through plain getters and setters with no checks.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;

/**
 * A running or completed instance of a process definition.
 */
public class ProcessInstance implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String identifier;
	private String processDefinitionIdentifier;
	/**
	 * Both flags start false with either constructor and change only through their setters.
	 */
	private boolean suspended;
	private boolean ended;

	public ProcessInstance()
	{
		super();
	}

	/**
	 * Stores both identifiers as given, null included, and leaves both flags false.
	 */
	public ProcessInstance(String identifier, String processDefinitionIdentifier)
	{
		this.identifier = identifier;
		this.processDefinitionIdentifier = processDefinitionIdentifier;
	}

	public String getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	public String getProcessDefinitionIdentifier()
	{
		return processDefinitionIdentifier;
	}

	public void setProcessDefinitionIdentifier(String processDefinitionIdentifier)
	{
		this.processDefinitionIdentifier = processDefinitionIdentifier;
	}

	public boolean isSuspended()
	{
		return suspended;
	}

	public void setSuspended(boolean suspended)
	{
		this.suspended = suspended;
	}

	public boolean isEnded()
	{
		return ended;
	}

	public void setEnded(boolean ended)
	{
		this.ended = ended;
	}
}
