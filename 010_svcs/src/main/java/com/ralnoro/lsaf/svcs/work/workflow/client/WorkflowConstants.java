package com.ralnoro.lsaf.svcs.work.workflow.client;

/**
 * Most values here are process variable names, and a variable saved under a name is only found
 * again by that same string.
 */
public final class WorkflowConstants
{

	/**
	 * Status values for a completed notification task, Success or Failed.
	 */
	public static final String WORKFLOW_NOTIFICATION_COMPLETE_TASK_STATUS_SUCCESS = "Success";
	public static final String WORKFLOW_NOTIFICATION_COMPLETE_TASK_STATUS_FAILURE = "Failed";
	/**
	 * Used when a system task's completion status is not known.
	 */
	public static final String WORKFLOW_SYSTEM_COMPLETE_TASK_STATUS_UNKNOWN = "Unknown";
	/**
	 * A display label for the completion status, not a variable name.
	 */
	public static final String WORKFLOW_SYSTEM_COMPLETE_TASK_STATUS_LABEL = "Completion status";
	/**
	 * Differs from WorkItemConstants.DEFAULT_NOTIFICATION_SUBJECT despite the shared name.
	 */
	public static final String DEFAULT_NOTIFICATION_SUBJECT = "Process Flow Notification";
	/**
	 * Name of the underlying workflow engine library.
	 */
	public static final String WORKFLOW_THIRDPARTY = "Activiti";

	/**
	 * Process variable holding the process flow owner.
	 */
	public static final String SAS_PROCESS_FLOW_OWNER = "sas_owner";

	/**
	 * Context id of the process flow; the next constant holds the parent context's id.
	 */
	public static final String SAS_PROCESS_FLOW_CONTEXT_ID = "sas_context_id";

	public static final String SAS_PROCESS_FLOW_CONTEXT_PARENT_ID = "sas_context_parent_id";

	/**
	 * Variable name for the process flow id of a process instance.
	 */
	public static final String SAS_PROCESS_FLOW_ID = "sas_process_flow_id";

	/**
	 * Variable name for the process flow instance id of a process instance.
	 */
	public static final String SAS_PROCESS_FLOW_INSTANCE_ID = "sas_process_flow_instance_id";

	/**
	 * Variable name for the system task taskIdentifier of a system task.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_IDENTIFIER = "sas_systemTaskIdentifier";

	/**
	 * Variable name for the system task name of a system task.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_NAME = "sas_systemTaskName";

	/**
	 * Variable name for the system task id of a system task.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_TASKID = "sas_systemTaskId";

	/**
	 * Variable name for the system task description of a system task.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_DESCRIPTION = "sas_systemTaskDescription";

	/**
	 * Variable name for the system task type (job or notification)  of  a system task.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_TYPE = "sas_systemTaskType";

	/**
	 * Variable name for the job location of  a system task. URI of the job
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_JOB_URI = "sas_systemTask_jobUri";
	
	/**
	 * Variable name for the job parms for a system task.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_JOB_PARMS = "sas_systemTask_jobParms";

	/**
	 * Variable name for the run as owner for a system task.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_JOB_RUNASOWNER = "sas_systemTask_jobRunAsOwner";

	/**
	 * Variable name for the job description of a system task.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_JOB_DESCRIPTION = "sas_systemTask_jobDescription";

	/**
	 * Variable name for the job version of a system task.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_JOB_VERSION = "sas_systemTask_jobVersion";


	/**
	 * Variable name for the system task completion status.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_COMPLETION_STATUS = "sas_systemTask_completionStatus";
	
	/**
	 * Variable name for the system task completion code.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_COMPLETION_CODE = "sas_systemTask_completionCode";

	
	/**
	 * Variable names for when a system task started and completed, and who completed it.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_STARTED = "sas_systemTaskStarted";
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_COMPLETED = "sas_systemTaskCompleted";
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_COMPLETED_BY = "sas_systemTaskCompletedBy" ;
	
	/**
	 * Variable name for a system NotificationTask subject.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_NOTIFICATION_SUBJECT = "sas_systemTask_notificationSubject";
	/**
	 * Variable name for a system NotificationTask message section.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_NOTIFICATION_MESSAGE = "sas_systemTask_notificationMessage";
	/**
	 * Variable name for a new system NotificationTask message text.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_NOTIFICATION_MESSAGE_TEXT = "sas_systemTask_notificationMessageText";
	/**
	 * Variable name for a system NotificationTask priority.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_NOTIFICATION_MESSAGE_PRIORITY = "sas_systemTask_notificationMessagePriority";
	/**
	 * Variable name for a system NotificationTask recipients.
	 */
	public static final String SAS_PROCESS_FLOW_SYSTEM_TASK_NOTIFICATION_MESSAGE_RECIPIENTS = "sas_systemTask_notificationRecipients";
	

	/**
	 * The boolean variable name of whether a task is a system task.
	 */
	public static final String SAS_PROCESS_FLOW_IS_SYSTEM_TASK = "sas_is_system_task";

	/**
	 * The variable name of the executionId of a system task.
	 */
	public static final String SAS_PROCESS_FLOW_EXECUTIONID = "sas_execution_id";

	
	/**
	 * The variable name of the completionStatus of a notification task.
	 */
	public static final String SAS_NOTIF_VAR_TASK_COMPLETION_STATUS = "completionStatus";

	/**
	 * Name of process variable be used by task to denote it is waiting for s signal event filePut
	 */
	public static final String SAS_SIGNAL_EVENT_NAME_FILE_PUT = "repositoryFilePut";

	
	/**
	 * Name of process variable used to hold the name of a timer event
	 */ 
	public static final String TIMER_NAME_VARIABLE_PREFIX = "sas_timer_name_";
	/**
	 * Name of process variable used to hold the name of a signal event
	 */ 
	
	public static final String SIGNAL_EVENT_NAME_VARIABLE_PREFIX = "sas_signal_event_name_";
	/**
	 * Name of process variable used to hold the signal name
	 */
	public static String SIGNAL_NAME_VARIABLE_PREFIX = "sas_signalName_";

	/**
	 * Name of process variable used to hold the user who signalled
	 */
	public static String SIGNALED_BY_VARIABLE_PREFIX = "sas_signaledBy_";
	
	/**
	 * completedBy field for events
	 */
	public static final String EVENT_COMPLETED_BY_USER = "<system>";
	
	/**
	 * Must match, character for character, the activity type names Activiti reports for
	 * intermediate timer, intermediate signal catch and event-based gateway activities.
	 */
	public static final String ACTIVITI_INTERMEDIATE_TIMER_TYPE_NAME = "intermediateTimer";
	public static final String ACTIVITI_INTERMEDIATE_SIGNAL_TYPE_NAME = "intermediateSignalCatch";
	public static final String ACTIVITI_EVENT_GATEWAY_TYPE_NAME = "eventBasedGateway";
	
	/**
	 * Constructor for Utility class so we can't construct one.
	 */
	private WorkflowConstants()
	{
		// Private, so the class serves only as a holder of constants.
		super();
	}

}
