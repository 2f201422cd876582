package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * A user task step in the workflow.  
 *
 */
public class ProcessUserTask extends ProcessTask
{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays 0.0 until setActualHours is called.
	 */
	private float actualHours;
	/**
	 * The setters do not check for null; these constraints only take effect when a Bean Validation
	 * validator is run on the task.
	 */
	@NotNull
	private Complexity complexity;
	@NotNull
	private Priority priority;
	/**
	 * Held by reference, so changing the Date passed in also changes this task's due date.
	 */
	private Date dueDate;
	private Date assigned;
	private UserDescriptor assignee;
	private String completionComment;
	
	
	/**
	 * Get the due date of the task
	 * @return dueDate.
	 */
	public Date getDueDate()
	{
		return dueDate;
	}
	/**
	 * Set the due date of the task
	 * @param dueDate.
	 */
	public void setDueDate(Date dueDate)
	{
		this.dueDate = dueDate;
	}
	/**
	 * Get the complexity of the task
	 * @return projected complexity of the task.
	 */
	public Complexity getComplexity()
	{
		return complexity;
	}
	/**
	 * Set the complexity of the task
	 * @param complexity projected complexity of the task.
	 */
	public void setComplexity(Complexity complexity)
	{
		this.complexity = complexity;
	}
	/**
	 * Get the priority of the task
	 * @return priority of the task.
	 */
	public Priority getPriority()
	{
		return priority;
	}
	/**
	 * Set the priority of the task
	 * @param priority of the task.
	 */
	public void setPriority(Priority priority)
	{
		this.priority = priority;
	}
	/**
	 * Get the assignee to the task
	 * @return assignee to the task
	 */
	public UserDescriptor getAssignee() {
		return assignee;
	}
	/**
	 * Set the assignee to the task
	 * @param assignee to the task
	 */
	public void setAssignee(UserDescriptor assignee) {
		this.assignee = assignee;
	}
	
	/**
	 * Get the actual amount of hours spent on the task
	 * @return actual amount of hours
	 */
	public float getActualHours()
	{
		return actualHours;
	}
	/**
	 * Set the actual amount of hours spent on the task
	 * @param actualHours actual amount of hours
	 */
	public void setActualHours(float actualHours)
	{
		this.actualHours = actualHours;
	}
	public Date getAssigned() {
		return assigned;
	}
	public void setAssigned(Date assigned) {
		this.assigned = assigned;
	}
	
	@Override
	public ProcessUserTask clone() throws CloneNotSupportedException {
		// Copies the listed fields after the superclass clone. Dates and the assignee are handed
		// over by reference, so the copy shares those objects with the source.
		ProcessUserTask copy = (ProcessUserTask)super.clone();
		copy.setActualHours(this.getActualHours());
		copy.setAssignee(this.getAssignee());
		copy.setAssigned(this.getAssigned());
		copy.setComplexity(this.getComplexity());
		copy.setDueDate(this.getDueDate());
		copy.setPriority(this.getPriority());
		return copy;
	}

	/**
	 * @return the completionComment
	 */
	public String getCompletionComment() {
		return completionComment;
	}
	/**
	 * @param completionComment the completionComment to set
	 */
	public void setCompletionComment(String completionComment) {
		this.completionComment = completionComment;
	}
}
