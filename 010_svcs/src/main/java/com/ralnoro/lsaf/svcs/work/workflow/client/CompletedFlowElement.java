package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessFlowDescriptor;

import java.util.Date;

/**
 * Completed flow element (task, event, ...).
 */
public interface CompletedFlowElement extends Identifiable {
  /**
   * @return the name of the activity.
   */
  String getName();

  /**
   * @return the description of the activity.
   */
  String getDescription();

  /**
   * @return the WorkflowStatus of the activity.
   */
  ProcessTask.WorkflowStatus getStatus();

  /**
   * @return the process flow of the activity.
   */
  ProcessFlowDescriptor getProcessFlow();

  /**
   * @return the creation date of the activity.
   */
  Date getCreated();

  /**
   * @return the completion date of the activity.
   */
  Date getCompleted();

  /**
   * @return the user who completed the activity.
   */
  UserDescriptor getCompletedBy();


  /**
   * @return the activity type of this task.
   */
  ActivityType getActivityType();


  /**
   * @return the process instance id of a running workflow.
   */
  String getProcessInstanceId();

  /**
   * @return the element id of the task in the running workflow.
   */
  String getElementId();
}
