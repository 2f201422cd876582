/*
 * Tracks one task's name, the SubmissionDescriptor it runs under and its execution state. The
 * state starts at NOT_STARTED, while the executing task and the name stay null until set. No
 * transition rules are enforced, so setState accepts any value in any order.
 */
package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.execution.submission.client.SubmissionDescriptor;

import java.io.Serializable;

public class TaskStatus implements Serializable {
	
	private static final long serialVersionUID = -169978046568289238L;

    public enum TaskExecutionState 
    {
    	NOT_STARTED,
        STARTED,
        FAILED_TO_SUBMIT,
        COMPLETED_SUCCESSFUL,
        COMPLETED_FAILED,
        COMPLETED_CANCELED,
        COMPLETED_SASERRORS,
        COMPLETED_WARNINGS
    }
    
    
	private String name;
	private SubmissionDescriptor executingTask;
	private TaskExecutionState state = TaskExecutionState.NOT_STARTED;
    
	
	
	public SubmissionDescriptor getExecutingTask() {
		return executingTask;
	}
	public void setExecutingTask(SubmissionDescriptor executingTask) {
		this.executingTask = executingTask;
	}
	public TaskExecutionState getState() {
		return state;
	}
	public void setState(TaskExecutionState state) {
		this.state = state;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

}
