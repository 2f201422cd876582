/*
 * Holds a notification task once it has run, adding to the inherited notification data the
 * completing user, a completed status string and a completed state. Values are stored and returned
 * as given, so each getter returns null until its setter is called.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

/**
 * Room for improvement: Merge CompletedNotificationTask and CompletedUserTask so they both inherit from a CompletedTask class.
 */
public class CompletedNotificationTask extends ProcessNotificationTask implements CompletedTask {
  private static final long serialVersionUID = 1L;
  private UserDescriptor completedBy;
  private String completedStatus;
  /**
   * TaskCompletedState marks SETUP_NOT_ENTERED and NO_VALID_RECIPIENTS as notification outcomes.
   */
  private TaskCompletedState completedState;

  public void setCompletedBy(UserDescriptor pCompletedBy) {
    completedBy = pCompletedBy;
  }

  @Override
  public UserDescriptor getCompletedBy() {
    return completedBy;
  }

  @Override
  public String getCompletedStatus() {
    return completedStatus;
  }

  public void setCompletedStatus(String pCompletedStatus) {
    completedStatus = pCompletedStatus;
  }

  @Override
  public TaskCompletedState getCompletedState() {
    return completedState;
  }

  public void setCompletedState(TaskCompletedState pCompletedState) {
    completedState = pCompletedState;
  }

}
