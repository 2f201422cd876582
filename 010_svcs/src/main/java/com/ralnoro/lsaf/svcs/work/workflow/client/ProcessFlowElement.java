/*
 * Mutable runtime record of one element of a process flow instance: its identifier, its element id
 * from the definition, name, description, WorkflowStatus, owning ProcessFlowDescriptor, created
 * and completed dates, ActivityType and process instance id. It implements Identifiable, reporting
 * a fixed object type, and Cloneable. hashCode and equals use only the identifier, so a copy made
 * by clone equals its source.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessFlowDescriptor;

import java.util.Date;

/**
 * One element of a process flow instance (task, event, gateway). Equality is by identifier; clone
 * is shallow, so dates and the process flow are shared with the copy.
 */
public class ProcessFlowElement implements Identifiable, Cloneable
{
	private static final long serialVersionUID = 1L;

	public static final String OBJECT_TYPE = "processFlowElement";

	/**
	 * Status of the process instance an element belongs to; named ProcessTask.WorkflowStatus by callers.
	 */
	public enum WorkflowStatus
	{
		ACTIVE, SUSPENDED, COMPLETED
	}

	private String identifier;
	private String elementId;
	private String name;
	private String description;
	private WorkflowStatus status;
	/**
	 * Held by reference; the descriptor's own equals compares only its identifier.
	 */
	private ProcessFlowDescriptor processFlow;
	/**
	 * Dates are stored and returned as given, so mutating a returned Date changes this element and
	 * any clone that shares it.
	 */
	private Date created;
	private Date completed;
	private ActivityType activityType;
	/**
	 * Kept apart from processFlow; nothing here ensures it matches the flow's
	 * processInstanceIdentifier.
	 */
	private String processInstanceId;

	public ProcessFlowElement()
	{
		super();
	}

	@Override
	public String getIdentifier()
	{
		return identifier;
	}

	@Override
	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	@Override
	public String getObjectType()
	{
		// Returns the constant whatever the instance holds, so every element reports the same
		// object type.
		return OBJECT_TYPE;
	}

	public String getElementId()
	{
		return elementId;
	}

	public void setElementId(String elementId)
	{
		this.elementId = elementId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public WorkflowStatus getStatus()
	{
		return status;
	}

	public void setStatus(WorkflowStatus status)
	{
		this.status = status;
	}

	public ProcessFlowDescriptor getProcessFlow()
	{
		return processFlow;
	}

	public void setProcessFlow(ProcessFlowDescriptor processFlow)
	{
		this.processFlow = processFlow;
	}

	public Date getCreated()
	{
		return created;
	}

	public void setCreated(Date created)
	{
		this.created = created;
	}

	public Date getCompleted()
	{
		return completed;
	}

	public void setCompleted(Date completed)
	{
		this.completed = completed;
	}

	public ActivityType getActivityType()
	{
		return activityType;
	}

	public void setActivityType(ActivityType activityType)
	{
		this.activityType = activityType;
	}

	public String getProcessInstanceId()
	{
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId)
	{
		this.processInstanceId = processInstanceId;
	}

	@Override
	public ProcessFlowElement clone() throws CloneNotSupportedException
	{
		// Object.clone copies each field value; this succeeds because the class implements
		// Cloneable, and Strings and enums need no deeper copy since they are immutable.
		return (ProcessFlowElement) super.clone();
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
		// The getClass match means a subclass instance with the same identifier is not equal,
		// unlike the instanceof test in ProcessDefinitionDescriptor.
		if (obj == null || getClass() != obj.getClass())
			return false;
		ProcessFlowElement other = (ProcessFlowElement) obj;
		return (identifier == null) ? other.identifier == null : identifier.equals(other.identifier);
	}
}
