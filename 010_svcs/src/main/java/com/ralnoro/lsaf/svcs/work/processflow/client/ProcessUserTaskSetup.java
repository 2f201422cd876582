package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessTask;

import java.util.Date;
import java.util.Set;

import javax.validation.constraints.NotNull;

/**
 *
 * Represents an object created by TasKSetup configuration elements associated with Process Flow Steps. Provides
 * information like complexity, priority, due date, assignee and candidates
 *
 */
public class ProcessUserTaskSetup extends ProcessTaskSetup {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	/** Complexity associated with Tasks created from the Task Setup */
	@NotNull
	private ProcessTask.Complexity complexity;

	/** Priority associated with Tasks created from the Task Setup */
	@NotNull
	private ProcessTask.Priority priority;

	/** Due Date of tasks created from Task Setup */
	private Date dueDate;

	/** User for the Task assignee */
	private UserDescriptor assignee;

	/** Set of Candidates for this Task Setup */
	private Set<Principal> candidates;

	public Date getDueDate() {
		return this.dueDate;
	}

	/**
	 * The Date is stored as passed, not copied, so later changes to that object show through
	 * getDueDate.
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public ProcessTask.Complexity getComplexity() {
		return this.complexity;
	}

	public void setComplexity(ProcessTask.Complexity complexity) {
		this.complexity = complexity;
	}

	public ProcessTask.Priority getPriority() {
		return this.priority;
	}

	public void setPriority(ProcessTask.Priority priority) {
		this.priority = priority;
	}

	public UserDescriptor getAssignee() {
		return this.assignee;
	}

	public void setAssignee(UserDescriptor assignee) {
		this.assignee = assignee;
	}

	public Set<Principal> getCandidates() {
		return this.candidates;
	}

	/**
	 * The set is stored as passed, not copied, so callers that keep it share it with this setup.
	 */
	public void setCandidates(Set<Principal> candidates) {
		this.candidates = candidates;
	}

	@Override
	public ProcessUserTaskSetup clone() throws CloneNotSupportedException {
		// Copies fields after the superclass clone. The assignee, due date and candidate set are
		// shared references, so mutating the Date or the set through the clone also affects this
		// setup.
		ProcessUserTaskSetup clone = (ProcessUserTaskSetup) super.clone();
		clone.setAssignee(this.getAssignee());
		clone.setComplexity(this.getComplexity());
		clone.setDueDate(this.getDueDate());
		clone.setPriority(this.getPriority());
		clone.setCandidates(this.getCandidates());
		return clone;
	}
}
