/*
 * Process flow element carrying an optional due date, which the constructor or the setter supplies
 * and clone carries over.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.util.Date;

public class ProcessTimerEvent extends ProcessFlowElement 
{
	private static final long serialVersionUID = 1L;
	private Date dueDate;
	
	public ProcessTimerEvent() {
		// Required information for serialization
		super();
	}

	public ProcessTimerEvent(Date dueDate) {
		// Chains to the no-arg constructor so its setup runs before the date is stored.
		this();
		
		this.dueDate = dueDate;
	}
	
	@Override
	public ProcessTimerEvent clone() throws CloneNotSupportedException {
		ProcessTimerEvent copy = (ProcessTimerEvent)super.clone();
		copy.setDueDate(this.getDueDate());
		return copy;
	}


	public Date getDueDate()
	{
		return dueDate;
	}
	public void setDueDate(Date dueDate)
	{
		this.dueDate = dueDate;
	}
}
