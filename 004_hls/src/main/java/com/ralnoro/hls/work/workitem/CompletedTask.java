/*
 * Holds a serializable, read-only record of one finished task: its name, complexity, priority,
 * start, completion and due dates, assignee and assignee type, who completed it, its status and
 * comments. All values come in through the constructor and are only read back through getters,
 * with no setters. Unlike Task, complexity, priority, status and assignee are kept here as plain
 * strings rather than enums or a principal.
 */
package com.ralnoro.hls.work.workitem;

import java.io.Serializable;
import java.util.Date;

/**
 * This class contains the details of a completed task
 * 
 */
public class CompletedTask implements Serializable {
	
	/**
	 * Fixed so serialized instances stay compatible while it is unchanged; changing it makes
	 * earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = -3551994009714361504L;
	private String name;
	private String complexity;
	private String priority;
	private Date started;
	private Date completed;
	private String taskId;
	private Date dueDate;
	private String assignee;
	private String assigneeType;
	private String status;
	private String completedBy;
	private String comments;
	

    /**
     * Argument order differs from field order: taskId comes first, dueDate follows completed, and
     * completedBy comes before status. Positional callers must match this order, because most
     * arguments share the types String or Date and a swap still compiles.
     */
    public CompletedTask(String taskId, String name, String complexity, String priority, Date started, Date completed, Date dueDate, 
            String assignee, String assigneeType, String completedBy, String status, String comments){
        this.taskId = taskId;
		this.name = name;
		this.complexity = complexity;
		this.priority = priority;
		this.started = started;
		this.completed = completed;
		this.dueDate = dueDate;
		this.assignee = assignee;
        this.assigneeType = assigneeType;
		this.completedBy = completedBy;
		this.status = status;
		this.comments = comments;
	}
	
    public String getName() {
        return this.name;
    }

    public String getComplexity() {
        return this.complexity;
    }

    public String getPriority() {
        return this.priority;
    }

    public Date getDueDate() {
        return this.dueDate;
    }

    public String getAssignee() {
        return this.assignee;
    }

    public String getStatus(){
        return this.status;
    }

    public String getTaskId() {
        return taskId;
    }
    
    public String getAssigneeType() {
        return assigneeType;
    }

    public String getCompletedBy() {
        return completedBy;
    }

    public String getComments(){
        return this.comments;
    }

    public Date getStarted(){
        return this.started;
    }

    public Date getCompleted(){
        return this.completed;
    }
    
    /**
     * Starts with Object's default text (class name and hash code), then adds one line per field.
     * Null fields print as "null", and taskId is not included.
     */
    public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append("\nname: " + this.name);
		sb.append("\ncomplexity: " + this.complexity);
		sb.append("\npriority: " + this.priority);
		sb.append("\nstarted: " + this.started);
		sb.append("\ncompleted: " + this.completed);
		sb.append("\ndueDate: " + this.dueDate);
		sb.append("\nassignee: " + this.assignee);
		sb.append("\nassigneeType: " + this.assigneeType);
		sb.append("\nstatus: " + this.status);
		sb.append("\ncompletedBy: " + this.completedBy);
		sb.append("\ncomments: " + this.comments);
		
		return sb.toString();
	}
}
