/*
 * Extends ProcessUserTask with the full detail of one task: the principals allowed to work on it,
 * its completion form attributes and its assignment history.
 * TaskService.getTaskDetailsByIdentifier returns this type, and updateTaskDetails takes it back.
 */
package com.ralnoro.lsaf.svcs.work.task.client;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessUserTask;
import com.ralnoro.lsaf.svcs.work.workflow.client.TaskFormAttribute;

import java.util.Set;

public class TaskDetails extends ProcessUserTask {

    private static final long serialVersionUID = 7761592961667160829L;

    private Set<Principal> candidates;

    /**
     * Same element type that TaskService.getTaskCompletionData returns for a flow element.
     */
    private Set<TaskFormAttribute> completionAttributes;

    /**
     * Holds UserTaskAssignment records; like the other sets it is stored and returned by
     * reference, so callers share one set.
     */
    private Set<UserTaskAssignment> taskAssignmentHistory;

    /**
     * Principals who are allowed to work on this task.
     */
    public Set<Principal> getCandidates() {
        return candidates;
    }

    public void setCandidates(Set<Principal> candidates) {
        this.candidates = candidates;
    }

    public Set<TaskFormAttribute> getCompletionAttributes() {
        return completionAttributes;
    }

    public void setCompletionAttributes(Set<TaskFormAttribute> completionAttributes) {
        this.completionAttributes = completionAttributes;
    }

    public Set<UserTaskAssignment> getTaskAssignmentHistory() {
        return taskAssignmentHistory;
    }

    public void setTaskAssignmentHistory(Set<UserTaskAssignment> taskAssignmentHistory) {
        this.taskAssignmentHistory = taskAssignmentHistory;
    }

}
