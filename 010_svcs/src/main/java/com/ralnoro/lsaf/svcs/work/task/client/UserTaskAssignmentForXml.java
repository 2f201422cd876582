/*
 * Flattened copy of a UserTaskAssignment for XML export and import. The copy constructor moves
 * each scalar field across and splits the single Principal assignee into a user field or a group
 * field by its runtime type. The no-arg constructor leaves everything unset, to be filled through
 * setters during import.
 */
package com.ralnoro.lsaf.svcs.work.task.client;

import com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * Class for xml export and import of task assignments.
 */
public class UserTaskAssignmentForXml implements Serializable {

    private static final long serialVersionUID = -8134671079097404604L;

    @NotNull
    private String identifier;

    @NotNull
    private String taskIdentifier;

    @NotNull
    private String taskId;

    @NotNull
    private Date dateStarted;

    /**
     * Like in the source record, the only date field allowed to be null.
     */
    private Date completed;

    @NotNull
    private Date dateAssigned;

    /**
     * Resolved assignee
     */
    private UserDescriptor assignee;

    /**
     * Resolved group assignee
     */
    private GroupDescriptor groupAssignee;

    /**
     * Copied from the source's primitive float, so an assignment with no hours recorded arrives as
     * 0.
     */
    private float actualHours;

    @NotNull
    private String processFlowId;

    /**
     * Leaves every reference field null and actualHours at 0.
     */
    public UserTaskAssignmentForXml() {
        super();
    }

    /**
     * Calls getters on userTaskAssignment without a null check, so a null argument throws
     * NullPointerException. The dates are copied as references, so the source and the copy share
     * the same Date objects.
     */
    public UserTaskAssignmentForXml(UserTaskAssignment userTaskAssignment) {
        super();
        setIdentifier(userTaskAssignment.getIdentifier());
        setActualHours(userTaskAssignment.getActualHours());
        setCompleted(userTaskAssignment.getCompleted());
        setDateAssigned(userTaskAssignment.getDateAssigned());
        setDateStarted(userTaskAssignment.getDateStarted());
        setProcessFlowId(userTaskAssignment.getProcessFlowId());
        setTaskIdentifier(userTaskAssignment.getTaskIdentifier());
        setTaskId(userTaskAssignment.getTaskId());
        // A null assignee leaves both assignee and groupAssignee null.
        if (userTaskAssignment.getAssignee() != null) {
            // UserDescriptor is tested first. A Principal of any other type that is not a
            // GroupDescriptor is dropped, which leaves both assignee fields null. As a result, the
            // copy constructor sets at most one of the two.
            if (userTaskAssignment.getAssignee() instanceof UserDescriptor) {
                setAssignee((UserDescriptor) userTaskAssignment.getAssignee());
            } else if (userTaskAssignment.getAssignee() instanceof GroupDescriptor) {
                setGroupAssignee((GroupDescriptor) userTaskAssignment.getAssignee());
            }
        }
    }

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

    public UserDescriptor getAssignee() {
        return assignee;
    }

    public void setAssignee(UserDescriptor assignee) {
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

    public GroupDescriptor getGroupAssignee() {
        return groupAssignee;
    }

    public void setGroupAssignee(GroupDescriptor groupAssignee) {
        this.groupAssignee = groupAssignee;
    }

}
