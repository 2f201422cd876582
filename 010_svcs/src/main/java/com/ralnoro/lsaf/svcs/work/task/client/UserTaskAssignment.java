/*
 * Serializable record of one assignment of a task: the resolved assignee, when the task was
 * assigned, started and completed, the hours spent, and the task and process flow it belongs to.
 * The @NotNull marks are Bean Validation constraints, checked only when a validator runs; the
 * setters themselves accept null. UserTaskAssignmentForXml copies this record field by field.
 */
package com.ralnoro.lsaf.svcs.work.task.client;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * Represents the actions on a task assignment performed by a user
 */
public class UserTaskAssignment implements Serializable {

    private static final long serialVersionUID = -8134671079097404604L;

    @NotNull
    private String identifier;

    /**
     * taskIdentifier and taskId are two separate required values, and the XML copy carries both.
     */
    @NotNull
    private String taskIdentifier;

    @NotNull
    private String taskId;

    @NotNull
    private Date dateStarted;

    private Date completed;

    @NotNull
    private Date dateAssigned;

    /**
     * Resolved assignee
     */
    private Principal assignee;

    /**
     * A primitive float, so it reads 0 when never set and can never be null.
     */
    private float actualHours;

    @NotNull
    private String processFlowId;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Date getCompleted() {
        return completed;
    }

    public void setCompleted(Date completed) {
        this.completed = completed;
    }

    public Date getDateStarted() {
        return dateStarted;
    }

    public void setDateStarted(Date dateStarted) {
        this.dateStarted = dateStarted;
    }

    public Date getDateAssigned() {
        return dateAssigned;
    }

    public void setDateAssigned(Date dateAssigned) {
        this.dateAssigned = dateAssigned;
    }

    public Principal getAssignee() {
        return assignee;
    }

    public void setAssignee(Principal assignee) {
        this.assignee = assignee;
    }

    public float getActualHours() {
        return actualHours;
    }

    public void setActualHours(float actualHours) {
        this.actualHours = actualHours;
    }

    public String getProcessFlowId() {
        return processFlowId;
    }

    public void setProcessFlowId(String processFlowId) {
        this.processFlowId = processFlowId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskIdentifier() {
        return taskIdentifier;
    }

    public void setTaskIdentifier(String taskIdentifier) {
        this.taskIdentifier = taskIdentifier;
    }

}
