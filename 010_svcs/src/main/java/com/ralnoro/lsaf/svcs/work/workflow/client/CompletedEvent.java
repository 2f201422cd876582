package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

/**
 * This class reflects a completed event (start event, end event, intermediate event ...)
 * 
 */
public class CompletedEvent extends ProcessFlowElement implements CompletedFlowElement {
  private static final long serialVersionUID = 1L;
  /**
   * Null until setCompletedBy is called, because no constructor sets it.
   */
  private UserDescriptor completedBy;

  @Override
  public UserDescriptor getCompletedBy() {
    return completedBy;
  }

  public void setCompletedBy(UserDescriptor pCompletedBy) {
    completedBy = pCompletedBy;
  }


}
