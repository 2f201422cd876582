package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.work.processflow.client.ContextType;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessFlowContext;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Client-side contract for process instances, tasks, candidates and signals. Several query methods
 * declare no checked exception, while methods that change state declare HlsWorkflowException.
 */
public interface WorkflowService
{
	/**
	 * Start a process instance given the process definition descriptor and a set of initial variables(can be an empty list if there are no starting variables)
	 * @param descriptor for the process definition that you want to instantiate
	 * @param variables the process variables required to start a process instance.
	 * @return the process instance
	 * @throws HlsWorkflowException if an exception occurs.
	 */
	public abstract ProcessInstance startProcessInstance(ProcessDefinitionDescriptor descriptor, List<ProcessVariable> variables)
			throws HlsWorkflowException;
	
	/**
	 * Get the process instance for the specified process instance id.
	 * @param processInstanceId the id of a process instance.
	 * @return A ProcessInstance or null if not found.
	 * @throws HlsWorkflowException if an error occurs.
	 */
	public abstract ProcessInstance getProcessInstanceByIdentifier(
			String processInstanceId) throws HlsWorkflowException;

	/**
	 * Resume a process instance that is in a suspended state. 
	 * @param processInstanceId the identifier of the process instance you want to resume.
	 * @throws HlsWorkflowException if an error occurs while attempting to resume the process instance
	 */
	public abstract void resumeProcessInstance(String processInstanceId)
			throws HlsWorkflowException;

	/**
	 * Returns worklist tasks; refreshTaskObject is handed to the implementation to select whether
	 * task objects are refreshed.
	 */
	public abstract Set<ProcessTask> getWorklist(boolean refreshTaskObject) throws HlsWorkflowException;

	/**
	 * Get the task for the specified task identifier.
	 * @param taskIdentifier the identifier of a task (could be active, completed, etc)
	 * @return the task (could be active or completed).
	 * @throws HlsWorkflowException if an error occurs.
	 */
    public ProcessTask getTaskByIdentifier(String taskIdentifier) throws HlsWorkflowException, TaskNotFoundException;

	/**
	 * Release a task assignment (return to candidate state)
	 * @param taskIdentifier
	 * @throws HlsWorkflowException if an error occurs while attempting to release the task
	 */
	public abstract void releaseTask(String taskIdentifier)
			throws HlsWorkflowException;

	/**
	 * Delete a process instance.
	 * @param processInstanceIdentifier the identifier of the process instance to delete.
	 * @throws HlsWorkflowException if an error occurs while attempting to delete the process instance
	 */
	public abstract void deleteProcessInstance(String processInstanceIdentifier) throws HlsWorkflowException;
	
	/**
	 * Returns the active tasks of the specified process instance.
	 * @param processInstanceIdentifier the identifier of the process instance to get the tasks for
	 * @return set of active tasks of the process instance.
	 */
	public abstract Set<ProcessTask> getActiveTasksOfProcessInstance(
			String processInstanceIdentifier);

	/**
	 * Suspend a process instance. This instance will not be allowed to advance until its resumed.
	 * @param processInstanceId the identifier of the process instance to suspend
	 * @throws HlsWorkflowException if an error occurs while attempting to suspend the process instance
	 */
	public abstract void suspendProcessInstance(String processInstanceId) throws HlsWorkflowException;
	
	/**
	 * Tasks with no assignee that belong to owned processes.
	 */
	public abstract Set<ProcessTask> getUnassignedTasksOfOwnedProcesses() throws HlsWorkflowException;

	/**
	 * Add a candidate to a task (read and write it when done).
	 * @param taskIdentifier the identifier of a task.
	 * @param candidate to be added to the task candidate list.
	 * @throws HlsWorkflowException if an error occurs.
	 */
	public void addCandidateForTask(String taskIdentifier, Principal candidate)
	            throws HlsWorkflowException;
	
	/**
	 * Adds multiple candidates to a task.
	 * @param taskIdentifier the identifier of the task.
	 * @param candidates set of principals to be added to the task canditate list.
	 * @throws HlsWorkflowException if an error occurs.
	 */
    public abstract void addCandidatesForTask(String taskIdentifier, Set<Principal> candidates) throws HlsWorkflowException;

	/**
    * Remove a candidate from a task (read and write it when done).
	 * @param taskIdentifier the identifier of a task.
	 * @param candidate to be removed from the task candidate list.
	 * @throws HlsWorkflowException if an error occurs.
    */
	public void removeCandidateForTask(String taskIdentifier, Principal candidate)
	            throws HlsWorkflowException;

	/**
	 * Removes multiple candidates from a task.
	 * @param taskIdentifier the identifier of the task.
	 * @param candidates set of principals to be removed from the task candidate list.
	 * @throws HlsWorkflowException if an error occurs.  
	 */
	public abstract void removeCandidatesForTask(String taskIdentifier, Set<Principal> candidates) throws HlsWorkflowException;

	/**
	 * Assign a task to a user. 
	 * @param taskIdentifier The task identifier you want to assign to a participant
	 * @param assignee the user to assign the task to
	 * @throws HlsWorkflowException if an error occurs.
	 */
	public abstract void setTaskAssignee(String taskIdentifier, String assignee) throws HlsWorkflowException;

	/**
	 * Principals linked to the given task identifier.
	 */
	public abstract Set<Principal> getIdentityLinks(final String taskIdentifier)
			throws HlsWorkflowException;


	/**
	 * Active tasks of a principal, narrowed by deployableId.
	 */
	public abstract Set<ProcessTask> getActiveTasksByPrincipal(
			Principal principal, String deployableId) throws HlsWorkflowException;

    /**
     * Returns the tasks of the specified process instance.
     *
     * @param processInstanceIdentifier
     * @return set of current tasks of the process instance.
     */
    public abstract Set<ProcessTask> getCurrentTasksOfProcessInstance(
            String processInstanceIdentifier);

    /**
     * Declares no checked exception, unlike the two context queries that follow.
     */
    public abstract Set<ProcessTask> getSystemTasksByContext(ProcessFlowContext processFlowContext, ContextType contextType);

    /**
     * All tasks for the given context and context type.
     */
    public abstract Set<ProcessTask> getAllTasksByContext(ProcessFlowContext processFlowContext, ContextType contextType)
            throws HlsWorkflowException;

    /**
     * Only the user tasks that are current for the context.
     */
    public abstract Set<ProcessTask> getCurrentUserTasksByContext(ProcessFlowContext processFlowContext, ContextType contextType)
    		throws HlsWorkflowException;
    
    /**
     * Saves form values without completing the task; completeTaskWithFormProperties takes the form
     * values together with completion.
     */
    public abstract void saveTaskFormProperties(String taskIdentifier,
                                                Set<TaskFormAttribute> taskProperties)
            throws HlsWorkflowException;

	/**
	 * Reads the saved form attributes of a task by its id.
	 */
	public abstract Set<TaskFormAttribute> getTaskFormProperties(String taskId)
			throws HlsWorkflowException;

	/**
	 * Hours are boxed Float, so the signature admits null for either the estimate or the actual
	 * hours.
	 */
	public abstract void completeTaskWithFormProperties(String taskIdentifier, String completeComment, Set<TaskFormAttribute> taskProperties, Float taskEstimateOfExtraHours, Float taskActualHours)
			throws HlsWorkflowException;
	
	/**
	 * Get the completed process instance for the specified process instance id.
	 * @param processInstanceId the id of a process instance.
	 * @return A ProcessInstance or null if not found or if not completed.
	 * @throws HlsWorkflowException if an error occurs.
	 */
	public abstract ProcessInstance getCompletedProcessInstanceByIdentifier(
			String processInstanceId) throws HlsWorkflowException;
	
	/**
	 * Gets the details of a user completed (closed) task that was returned by the user, not the system.
	 * @param taskIdentifier The identifier of the completed task
	 * @return CompletedUserTaskDetails instance.
	 * @throws HlsWorkflowException if an error occurs while attempting to get the completed task details. 
	 */
	public CompletedUserTaskDetails getCompletedTaskDetailsByIdentifier(
			String taskIdentifier)
			throws HlsWorkflowException, TaskNotFoundException;

	/**
	 * Returns true if a task exists with the specified task identifier.
	 * @param taskIdentifier the task identifier to check if a task with that id exists.
	 * @return true if a task with that id exists, otherwise false.
	 */
	public abstract boolean taskExists(String taskIdentifier);

	/**
	 * Declares TaskNotFoundException besides HlsWorkflowException.
	 */
	public abstract void setTaskDetails(ProcessTask task)
			throws HlsWorkflowException, TaskNotFoundException;
	
	/**
	 * Look for a completed system task found for a particular process instance.
	 * @param processInstanceIdentifier the process instance id to search for a completed system task.
	 * @return the completed system task.
	 */ 
	public CompletedTask getCompletedSystemTaskOfProcessInstance(
			String processInstanceIdentifier);

	/**
	 * Get the start form properties for a process definition with the specified process definition id.
	 * @param processDefinitionId the id of the process definition with the start form properties to retrieve.
	 * @return set of process variables or null if the specified process definition does not have any start form properties.
	 * @throws HlsWorkflowException if an error occurs.
	 */
	public abstract Set<ProcessVariable> getStartFormProperties(
			String processDefinitionId) throws HlsWorkflowException;
	
	
	/**
	 * Returns the completed tasks of the specified process instance (does not return the completed system tasks).
	 * @param processInstanceIdentifier the process instance id to search for a completed tasks
	 * @return Set of the completed tasks (user tasks) found for this process instance.
	 */
	public abstract Set<CompletedTask> getCompletedTasksOfProcessInstance(
			String processInstanceIdentifier);


	/**
	 * Set the specified active tasks candidates including the removal of the group and validation of the task.
	 * @param taskIdentifier the identifier of a task. 
	 * @throws HlsWorkflowException if an error occurs.
	 */
	public abstract void updateInvalidTaskCandidates(String taskIdentifier)
			throws HlsWorkflowException;

	/**
	 * Returns user tasks only, not general process tasks, for which the principal is a candidate
	 * in suspended processes.
	 */
	public abstract Set<ProcessUserTask> getSuspendedCandidateTasksForPrincipal(
			Principal principal);

	/**
	 * Plural counterpart of getCompletedSystemTaskOfProcessInstance; returns every completed
	 * system task, not one.
	 */
	public abstract Set<CompletedTask> getCompletedSystemTasksOfProcessInstance(
			String processInstanceIdentifier);
	
	/**
	 * The map is keyed by variable name; only the names asked for are requested.
	 */
	public abstract Map<String, Serializable> getProcessVariables(String processInstanceId, Set<String> variableNames);

	/**
	 * Like deleteProcessInstance, with a reason string passed along.
	 */
	public abstract void deleteProcessInstanceWithReason(String processInstanceIdentifier, String reason) throws HlsWorkflowException;
	
	/**
	 * Sets the given variables on the process instance.
	 */
	public abstract void setProcessInstanceVariables(String processInstanceId, List<ProcessVariable> variables) 
	throws HlsWorkflowException;
	/**
	 * Get the ProcessInstance from a process identifier
	 * Will return null if the ProcessInstance wasn't found
	 * @param processId
	 * @return ProcessInstance or null
	 * @throws HlsWorkflowException 
	 */
	public abstract ProcessInstance getProcessInstanceByProcessFlowIdentifier(String processId) throws HlsWorkflowException;

	/**
	 * Ids of the activities currently active in the instance.
	 */
	public abstract Set<String> getActiveActivityIdsOfProcessInstance(String processInstanceId);
	
	/**
	 * Current events come back as ProcessFlowElement, which ProcessTimerEvent and
	 * ProcessSignalEvent extend.
	 */
	public abstract Set<ProcessFlowElement> getCurrentEventsOfProcessInstance(
			String processInstanceId) throws HlsWorkflowException;
	/**
	 * Completed events of the instance.
	 */
	public abstract Set<CompletedEvent> getCompletedEventsOfProcessInstance(
			String processInstanceId) throws HlsWorkflowException;

	/**
	 * Signals one execution by name and records signaledBy; signalSystemTaskExecution below is the
	 * system task form, which also audits.
	 */
	public abstract void signalExecution(String executionId, String processInstanceId, String signalName, String signaledBy)
			throws HlsWorkflowException;

	/**
	 * Audits then signals a system task with the appropriate variables and data. 
	 * @param executionId
	 * @throws HlsWorkflowException
	 */
	public abstract void signalSystemTaskExecution(String executionId)
			throws HlsWorkflowException;

}
