/*
 * Holds a job task from a process flow once it has finished, adding to the inherited job data the
 * completing user, a completed status string, a completed state, the run-as owner, and the job
 * details and version. Each value is stored and returned exactly as given, with no checks or
 * defaults, so every getter returns null until its setter is called.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

/**
 * Room for improvement: Merge CompletedJobTask and CompletedUserTask so they both inherit from a CompletedTask class.
 */
public class CompletedJobTask extends ProcessJobTask implements CompletedTask {
  private static final long serialVersionUID = 1L;
  private UserDescriptor completedBy;
  private String completedStatus;
  /**
   * Unlike CompletedUserTask, which always returns null for this, a job task carries a real
   * outcome such as COMPLETED_SASERRORS or COMPLETED_CANCELED.
   */
  private TaskCompletedState completedState;
  private UserDescriptor runAsOwner;
  private String jobDetails;
  private String jobVersion;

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

  public UserDescriptor getRunAsOwner() {
    return runAsOwner;
  }

  public void setRunAsOwner(UserDescriptor pRunAsOwner) {
    runAsOwner = pRunAsOwner;
  }

  public String getJobDetails() {
    return jobDetails;
  }

  public void setJobDetails(String pJobDetails) {
    jobDetails = pJobDetails;
  }

  public String getJobVersion() {
    return jobVersion;
  }

  public void setJobVersion(String pJobVersion) {
    jobVersion = pJobVersion;
  }
}
