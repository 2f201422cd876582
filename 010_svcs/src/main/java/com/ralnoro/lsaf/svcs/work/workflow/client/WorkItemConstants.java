package com.ralnoro.lsaf.svcs.work.workflow.client;

public final class WorkItemConstants
{

	/**
	 * Name of hidden property within the properties of a workItem file
	 * used to store the workflow type for a workItem.
	 */
	public static final String WORKFLOW_TYPE_ATTR_NAME = "workflowType";
	
	public static final String DEFAULT_WORKFLOW_ATTR_NAME = "defaultWorkflow";
	
	public static final String WORKFLOW_PROPERTIES_PATH = "/work/workItem";
	/**
	 * WorkflowConstants has a constant of the same name with a different value; check which one is
	 * imported.
	 */
	public static final String DEFAULT_NOTIFICATION_SUBJECT = "Work Item Notification";
	public static final String WORKITEMS_FOLDER_NAME = "workItems";
	/**
	 * Limits for notification body and subject length; nothing in this class enforces them.
	 */
	public static final int MAX_LENGTH_NOTIFICATION_TASK_MSG_BODY = 4000;
	public static final int MAX_LENGTH_NOTIFICATION_TASK_MSG_SUBJECT = 256;
	
	/**
	 * Constructor for Utility class so we can't construct one.
	 */
	private WorkItemConstants()
	{
		super();
	}

}
