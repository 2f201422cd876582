/*
 * Holds a serializable, read-only description of one task in a flow: name, description, order,
 * complexity, priority, due date, assignee principal, status, task type, activity type and an
 * active flag. The nested enums fix the allowed values for status, complexity, priority, task type
 * and activity type. Every value is set once in the constructor and read back through getters.
 */
package com.ralnoro.hls.work.workitem;

import com.ralnoro.hls.security.principal.Principal;

import java.io.Serializable;
import java.util.Date;

/**
 * This class contains the details of a task
 * 
 */
public class Task implements Serializable  {
    
    public enum TaskStatus {UNASSIGNED, ASSIGNED, UNCLAIMED, CLAIMED, STARTED, COMPLETED}
	/**
	 * Complexity and Priority share the same three constant names but are separate types, so a
	 * value of one cannot be passed where the other is expected.
	 */
	public enum Complexity {HIGH, MEDIUM, LOW}
	public enum Priority {HIGH, MEDIUM, LOW}
    public enum TaskType {USER, GROUP, AUTOMATED}
    public enum ActivityType {SYSTEM_JOB_EXEC, SYSTEM_NOTIFICATION, USER_TASK, OTHER}

	private static final long serialVersionUID = -729070493828349615L;
	private String name;
	private boolean isActive;
	private String description;
	/**
	 * Order is kept as text, so if it is compared as a string, "10" sorts before "9".
	 */
	private String order;
    private Complexity complexity;
    private Priority priority;
	private TaskType type;
	private Date dueDate;
	private Principal assignee;
    private TaskStatus taskStatus;
    private ActivityType activityType;
	
    /**
     * Argument order differs from the fields: taskStatus precedes taskType, taskType is stored in
     * the field named type, and isActive comes last.
     */
    public Task(String name, String description, String order, Complexity complexity, Priority priority, Date dueDate, 
	        Principal assignee, TaskStatus taskStatus, TaskType taskType, ActivityType activityType, boolean isActive){
		this.name = name;
		this.description = description;
		this.order = order;
		this.complexity = complexity;
		this.priority = priority;
		this.dueDate = dueDate;
		this.assignee = assignee;
	    this.taskStatus = taskStatus;
		this.type = taskType;
		this.activityType = activityType;
		this.isActive = isActive;
	}
	
    public String getName() {
        return this.name;
    }
    
    public String getDescription() {
        return this.description;
    }

    public Date getDueDate() {
        return this.dueDate;
    }

    public Complexity getComplexity() {
        return this.complexity;
    }

    public Priority getPriority() {
        return this.priority;
    }
    
    public TaskType getType(){
    	return this.type;
    }

    public String getOrder() {
        return order;
    }
    
	public Principal getAssignee() {
		return this.assignee;
	}

    public TaskStatus getTaskStatus() {
        return taskStatus;
    }

    public ActivityType getActivityType(){
    	return this.activityType;
    }
    
    public boolean isActive(){
        return this.isActive;
    }

	/**
	 * Starts with Object's default text, then prints most fields one per line, but leaves out
	 * order and isActive.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append("\nname: " + this.name);
        sb.append("\ndescription: " + this.description);
		sb.append("\ncomplexity: " + this.complexity);
		sb.append("\npriority: " + this.priority);
		sb.append("\ntaskType: " + this.type);
        sb.append("\ntaskStatus: " + this.taskStatus);
		sb.append("\ndueDate: " + this.dueDate);
		sb.append("\nassignee: " + this.assignee);
		sb.append("\nactivityType: " + this.activityType);
		return sb.toString();
	}
}
