package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.Attribute;

import java.util.Date;
import java.util.List;

/**
 * Completed Job or User Task.
 */
public interface CompletedTask extends CompletedFlowElement {
  /**
   * Possible completed states: either Successful, Canceled or Failed (error).
   */
  enum TaskCompletedState {
    /**
     * State: Completed.
     */
    COMPLETED_SUCCESSFUL,
    /**
     * State: Completed with SAS errors.
     */
    COMPLETED_SASERRORS,
    /**
     * State: Completed, but an error occurred when trying to check-in the updated input file in the workspace.
     */
    COMPLETED_CHECKIN_ERROR,
    /**
     * State: Completed with SAS errors and an error occurred when trying to check-in the updated input file in the workspace.
     */
    COMPLETED_SASERRORS_CHECKIN_ERROR,
    /**
     * State: Completed (technical error).
     */
    COMPLETED_FAILED,
    /**
     * State: Completed due to a canceled job.
     */
    COMPLETED_CANCELED,
    /**
     * State: Compeleted with SAS warning (configurable in configuration.cfg file or in the environmental variable LSAF_
     * JOB_MGR_AGENT_HOME).
     */
    COMPLETED_SASWARNINGS,
    /**
     * State: Completed with SAS warnings and an error occurred when trying to check-in the updated input file in the workspace
     * (configurable in configuration.cfg file or in the environmental variable LSAF_JOB_MGR_AGENT_HOME).
     */
    COMPLETED_SASWARNINGS_CHECKIN_ERROR,

    /**
     * Notification: Setup not entered for one or more task parameters
     */
    SETUP_NOT_ENTERED,

    /**
     * Job: Failed due to wrong process flow account
     */
    PROCESS_FLOW_OWNER_ACCOUNT_ERROR,

    /**
     * Notification: No valid recipients found for One or more recipients by filter (device,location,...)
     */
    NO_VALID_RECIPIENTS,

    /**
     * Unknown.
     */
    UNKNOWN
  }

  /**
   * @return a List of Attribute extracted from the task's form properties.
   */
  List<Attribute> getAttributes();

  /**
   * @return the TaskStatus for the task.
   */
  ProcessTask.TaskStatus getTaskStatus();

  /**
   * @return the start date of the activity.
   */
  Date getStarted();

  /**
   * @return the task id for the task if it exists (only for user tasks).
   */
  String getTaskId();

  /**
   * @return the status of the completed task (SAS option, negated VALUE of file status).
   */
  String getCompletedStatus();

  /**
   * @return the completed state of the task.
   */
  TaskCompletedState getCompletedState();
}
