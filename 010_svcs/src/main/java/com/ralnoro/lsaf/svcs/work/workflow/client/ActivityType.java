package com.ralnoro.lsaf.svcs.work.workflow.client;

/**
 * Process flow activity type enumeration.
 * @lsaf.publicapi
 */
public enum ActivityType {
  /**
   * An activity that will run a job synchronously and wait for it to complete. The job is defined by a URI.
   */
  SYSTEM_JOB_EXEC,
  /**
   * An activity that will run a job asynchronously without waiting for the job to complete. The job is defined by a URI.
   */
  SYSTEM_JOB_EXEC_NO_WAIT,
  /**
   * An activity that send notifications.
   */
  SYSTEM_NOTIFICATION,
  /**
   * An activity WAIT for a task to be completed by a user.
   */
  USER_TASK,
  /**
   * The start node of a process flow definition.
   */
  START,
  /**
   * The end node of a process flow definition.
   */
  END,

  /**
   * Listed with the task activity types, above the marker line that starts the non-task additions,
   * and carries no description of its own.
   */
  DECISION,
  /* Non task activity types additions below */
  /**
   * A section in a process flow subsequent to the current activity.
   */
  SEQUENCEFLOW,
  /**
   * XOR gateway will only choose one section to continue the workflow.
   */
  EXCLUSIVE_GATEWAY,
  /**
   * Inclusive gateway will choose one or more sections to continue the workflow.
   */
  INCLUSIVE_GATEWAY,
  /**
   * Parallel gateway will choose all outgoing sections for execution.
   */
  PARALLEL_GATEWAY,
  /**
   * Event selector to select which outgoing sequence flow to fire depending on which event is received first: either a message
   * event, a timer event or a signal event
   */
  EVENT_GATEWAY,
  /**
   * An intermediate Catch Signal Event is an event that is caught in the same process instance where the event is triggered
   */
  INTERMEDIATE_CATCH_SIGNAL_EVENT,
  /**
   * An timer activity triggering an associated timer event definition.
   */
  INTERMEDIATE_CATCH_TIMER_EVENT,
  /**
   * Other. Could follow BPMN 2.0 specification.
   */
  OTHER,
}
