/*
 * Serializable pairing of one task id with one principal, each settable after construction.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.io.Serializable;

public class TaskCandidate implements Serializable {
	
	private static final long serialVersionUID = 3628209579520016220L;
	
	private Principal principal;
	private String taskId;
	
	/**
	 * Leaves both fields null.
	 */
	public TaskCandidate() {
	}
	
	/**
	 * Fills both fields through the public setters, so any subclass override of a setter also runs
	 * here.
	 */
	public TaskCandidate(String taskId, Principal principal){
		this.setTaskId(taskId);
		this.setPrincipal(principal);
	}
	public Principal getPrincipal() {
		return principal;
	}
	public void setPrincipal(Principal principal) {
		this.principal = principal;
	}
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
}
