package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.work.task.client.UserTaskAssignment;

import java.util.Set;

/**
 * Completed User task with additional details (form attributes and task creation details).
 */
public class CompletedUserTaskDetails extends CompletedUserTask {
  private static final long serialVersionUID = 2438143269977713565L;

  /**
   * Held in Sets, so entries that are equal collapse into one, and the type guarantees no order of
   * history.
   */
  private Set<CompletedTaskFormAttribute> completionAttributes;

  private Set<UserTaskAssignment> taskAssignmentHistory;

  /**
   * The attributes set on completion.<br>
   * This may be different than the attributes of a task (as set on creation), as a form property remap can be done at skip or complete including attribute ignore or creation.
   * @return the completion attributes
   */
  public Set<CompletedTaskFormAttribute> getCompletionAttributes() {
    return completionAttributes;
  }

  /**
   * @param completionAttributes the completion attributes: the attributes set when completing the task
   */
  public void setCompletionAttributes(Set<CompletedTaskFormAttribute> completionAttributes) {
    // Stores the caller's set as given, so later changes to that set show here.
    this.completionAttributes = completionAttributes;
  }

  public Set<UserTaskAssignment> getTaskAssignmentHistory() {
    return taskAssignmentHistory;
  }

  /**
   * Stored by reference, as with the completion attributes.
   */
  public void setTaskAssignmentHistory(Set<UserTaskAssignment> taskAssignmentHistory) {
    this.taskAssignmentHistory = taskAssignmentHistory;
  }
}
