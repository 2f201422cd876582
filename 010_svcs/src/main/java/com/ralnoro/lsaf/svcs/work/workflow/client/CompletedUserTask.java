package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

/**
 * User task which has been completed.
 */
public class CompletedUserTask extends ProcessUserTask implements CompletedTask {
  private static final long serialVersionUID = 1L;
  private UserDescriptor completedBy;
  /**
   * A primitive float defaults to 0 and cannot be null, so a task that was never filled in reads
   * the same as one with zero hours.
   */
  private float totalActualHours;

  public void setCompletedBy(UserDescriptor pCompletedBy) {
    completedBy = pCompletedBy;
  }

  @Override
  public UserDescriptor getCompletedBy() {
    return completedBy;
  }

  /**
   * Code handling any CompletedTask must allow null here, and there is no setter to change it.
   */
  @Override
  public String getCompletedStatus() {
    // User tasks carry no completed status
    return null;
  }

  @Override
  public TaskCompletedState getCompletedState() {
    // User tasks carry no completed state
    return null;
  }

  /**
   * @return total of actual hours filled in during draft save and task completion
   */
  public float getTotalActualHours() {
    return totalActualHours;
  }

  /**
   * @param pTotalActualHours total of actual hours filled in during draft save and task completion
   */
  public void setTotalActualHours(float pTotalActualHours) {
    totalActualHours = pTotalActualHours;
  }

}
