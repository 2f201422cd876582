/*
 * Records a completed signal catch event: the CompletedEvent fields plus the name of the signal
 * and who signalled it.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

/**
 * Completed intermediate catch signal event, with the signal caught and who signalled it.
 */
public class CompletedSignalEvent extends CompletedEvent {
  private static final long serialVersionUID = 1L;
  private String signalName;
  private String signaledBy;

  public CompletedSignalEvent() {
    // The default constructor sets the activity type, so each new instance reports
    // INTERMEDIATE_CATCH_SIGNAL_EVENT without callers having to set it.
    super.setActivityType(ActivityType.INTERMEDIATE_CATCH_SIGNAL_EVENT);
  }

  public String getSignalName() {
    return signalName;
  }

  public void setSignalName(String pSignalName) {
    signalName = pSignalName;
  }

  public String getSignaledBy() {
    return signaledBy;
  }

  public void setSignaledBy(String pSignaledBy) {
    signaledBy = pSignaledBy;
  }
}
