package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.Attributable;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A task step of a process flow instance (user, job or notification task), with its task status
 * and the attributes taken from the task's form properties.
 */
public class ProcessTask extends ProcessFlowElement implements Attributable
{
	private static final long serialVersionUID = 1L;

	public enum TaskStatus
	{
		UNASSIGNED, ASSIGNED, UNCLAIMED, CLAIMED, STARTED, COMPLETED
	}

	/**
	 * Complexity and Priority share the constant names but are distinct types.
	 */
	public enum Complexity
	{
		HIGH, MEDIUM, LOW
	}

	public enum Priority
	{
		HIGH, MEDIUM, LOW
	}

	private String taskId;
	private TaskStatus taskStatus;
	private Date started;
	private List<Attribute> attributes = new ArrayList<Attribute>();

	public ProcessTask()
	{
		super();
	}

	/**
	 * The id of the task in the process definition.
	 */
	public String getTaskId()
	{
		return taskId;
	}

	public void setTaskId(String taskId)
	{
		this.taskId = taskId;
	}

	public TaskStatus getTaskStatus()
	{
		return taskStatus;
	}

	public void setTaskStatus(TaskStatus taskStatus)
	{
		this.taskStatus = taskStatus;
	}

	public Date getStarted()
	{
		return started;
	}

	public void setStarted(Date started)
	{
		this.started = started;
	}

	@Override
	public List<Attribute> getAttributes()
	{
		return attributes;
	}

	@Override
	public void setAttributes(List<Attribute> attributes)
	{
		this.attributes = attributes;
	}

	/**
	 * The copy gets its own attribute list holding the same attribute objects.
	 */
	@Override
	public ProcessTask clone() throws CloneNotSupportedException
	{
		ProcessTask copy = (ProcessTask) super.clone();
		if (this.attributes != null)
		{
			copy.setAttributes(new ArrayList<Attribute>(this.attributes));
		}
		return copy;
	}
}
