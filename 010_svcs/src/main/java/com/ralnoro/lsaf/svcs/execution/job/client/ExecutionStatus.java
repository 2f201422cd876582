package com.ralnoro.lsaf.svcs.execution.job.client;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Instance of this class encapsulates job execution snapshot information and 
 * status messages.
 *
 */
public class ExecutionStatus implements Serializable {

	/**
	 * The SUID.
	 */
	private static final long serialVersionUID = 6696991619203485665L;

	/**
     * Possible job states
     *
     */
	public static enum ExecutionState {
		/**
		 * ExecutionStatus is Serializable, so this enum is written by constant name; renaming a
		 * constant stops older serialized statuses from being read back.
		 */
		SUBMITTED, QUEUED, RUNNING, COMPLETED_SUCCESSFUL, COMPLETED_FAILED,
		COMPLETED_CANCELED
	};

	/** property for retrieving messages */
	private List<String> statusMessages = null;

	/** property for retrieving the job state */
	private ExecutionState state;
	
	/** property for retrieving the submitted time */
	private Date submitted;

	/** property for retrieving job queued time */
	private Date queued;
	
	/** property for retrieving job completed time */
	private Date completed;
	
	/**
	 * Get the messages.
	 * @return The messages
	 */
	public List<String> getStatusMessages() {
		// Returns the stored list itself, not a copy, so a caller's changes to it show in this
		// status. It is null until a list is set.
		return this.statusMessages;
	}

	/**
	 * Set the messages.
	 * @param messages The messages
	 */
	public void setStatusMessages(List<String> messages) {
		// Keeps the caller's list reference, so later changes to that list show here.
		this.statusMessages = messages;
	}

	/**
	 * Get the execution state.
	 * @return The execution state
	 */
	public ExecutionState getState() {
		return this.state;
	}

	/**
	 * Set the execution state.
	 * @param state The execution state
	 */
	public void setState(ExecutionState state) {
		this.state = state;
	}

    /**
     * Get the submitted time of the job
     */
    public Date getSubmitted() {
    	// The Date is returned as stored, so changing it changes this status's submitted time.
    	return this.submitted;
    }
	
    /**
     * set the submitted time of the job
     * @param submitted
     */
	public void setSubmitted(Date submitted) {
		this.submitted = submitted;
	}

	/**
	 * Get the queued time of the job
	 */
	public Date getQueued() {
		return this.queued;
	}

	/**
	 * Set the queued time of the job
	 * @param queued
	 */
	public void setQueued(Date queued) {
		this.queued = queued;
	}

	/**
	 * Get the time the job finished execution
	 */
	public Date getCompleted() {
		return this.completed;
	}
    
	/**
	 * Set the time the job finished execution
	 * @param completed
	 */
	public void setCompleted(Date completed) {
		this.completed = completed;
	}
}
