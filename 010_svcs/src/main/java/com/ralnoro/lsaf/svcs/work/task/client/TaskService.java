package com.ralnoro.lsaf.svcs.work.task.client;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException;
import com.ralnoro.lsaf.svcs.work.processflow.client.ContextType;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessFlowContext;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessFlowElementSetupException;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessFlowNotFoundException;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedFlowElement;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedTask;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedUserTaskDetails;
import com.ralnoro.lsaf.svcs.work.workflow.client.HlsWorkflowException;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessDefinitionNotFoundException;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessFlowElement;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessTask;
import com.ralnoro.lsaf.svcs.work.workflow.client.TaskFormAttribute;
import com.ralnoro.lsaf.svcs.work.workflow.client.TaskNotFoundException;

import java.util.Set;

/**
 * Each method's declared checked exceptions are its failure contract. Methods that declare none,
 * such as startTasks and claimTasks, report through ActionStatus or their return value.
 */
public interface TaskService {

    /**
     * Returns only the ProcessTask. Use getTaskDetailsByIdentifier for candidates, completion
     * attributes and assignment history.
     */
    ProcessTask getTaskByIdentifier(String identifier) throws HlsWorkflowException, TaskNotFoundException;

    /**
     * Get ALL details on a processTask.
     */
    TaskDetails getTaskDetailsByIdentifier(String taskIdentifier) throws HlsWorkflowException, TaskNotFoundException;

    /**
     * Response contains non-complete Task.
     * Use getAllTasks() to get all AND completed Tasks.
     */
    Set<ProcessTask> getTasks() throws HlsWorkflowException;

    /**
     * Response contains all Tasks (all phases included).
     * To exclude completed, use getTasks() instead.
     */
    Set<ProcessTask> getAllTasks() throws HlsWorkflowException;

    /**
     * Will retrieve fully-qualified list of principals who are candidates to work on this task.
     */
    Set<Principal> getTaskCandidates(String taskIdentifier) throws HlsWorkflowException, TaskNotFoundException;

    /**
     * Owner identifiers and principals are passed apart from processTask. Unlike
     * updateTaskDetails, this can also throw UserNotFoundException.
     */
    ProcessTask updateTask(ProcessTask processTask, Set<String> ownerIdentifiers, Set<Principal> principals)
            throws ObjectExistsException, HlsWorkflowException, InvalidTaskStateException, TaskRequestException,
            TaskNotFoundException, ObjectNotFoundException, InvalidTaskAssigneeException,
            UserNotFoundException;

    /**
     * Takes one TaskDetails and a set of task identifiers, but returns a single ProcessTask.
     */
    ProcessTask updateTaskDetails(TaskDetails taskDetails, Set<String> taskIdentifiers) throws ObjectExistsException,
            HlsWorkflowException, InvalidTaskStateException, TaskRequestException, TaskNotFoundException,
            ObjectNotFoundException, InvalidTaskAssigneeException;

    /**
     * Moves the task to the "Started" state.
     */
    void startTaskById(String id) throws HlsWorkflowException, InvalidTaskStateException, TaskRequestException,
            TaskNotFoundException;

    /**
     * @see #startTaskById
     */
    ActionStatus startTasks(Set<String> taskIdentifiers);

    /**
     * Unlike startTaskById, this can fail on the user: UserNotFoundException or
     * InvalidTaskAssigneeException.
     */
    void claimTaskById(String id) throws HlsWorkflowException, InvalidTaskStateException, TaskRequestException,
            TaskNotFoundException, UserNotFoundException, InvalidTaskAssigneeException;

    /**
     * Bulk form of claimTaskById. It declares no checked exceptions, so outcomes are read from the
     * returned ActionStatus.
     */
    ActionStatus claimTasks(Set<String> taskIdentifiers);

    /**
     * Retrieve user tasks related to a given Process Flow.
     */
    Set<ProcessTask> getTasksByProcessFlow(String flowId) throws HlsWorkflowException, ProcessFlowNotFoundException;

    /**
     * Returns flow elements in general, not only user tasks. It can also fail on element setup or
     * a missing process definition.
     */
    Set<ProcessFlowElement> getFlowElementsByProcessFlow(String flowId) throws HlsWorkflowException,
            ProcessFlowElementSetupException, ProcessDefinitionNotFoundException;

    /**
     * Method to assign a user task to a user
     */
    void assignTask(String taskIdentifier, float hours, UserDescriptor assignee) throws HlsWorkflowException,
            InvalidTaskStateException, TaskNotFoundException, InvalidTaskAssigneeException;

    /**
     * Retrieves the assignment history for a task
     */
    public Set<UserTaskAssignment> getTaskAssignmentHistory(String taskIdentifier);

    /**
     * Retrieves all task connected to by some ProcessFlow context.
     */
    Set<ProcessTask> getAllTasksByContext(ProcessFlowContext context, ContextType contextType)
            throws HlsWorkflowException, ProcessFlowNotFoundException;

    /**
     * Retrieves the tasks connected to by some ProcessFlow context.
     */
    Set<ProcessTask> getTasksByContext(ProcessFlowContext context, ContextType contextType) throws HlsWorkflowException,
            ProcessFlowNotFoundException;

    /**
     * @return Set of completion attributes
     */
    Set<TaskFormAttribute> getTaskCompletionData(String elementIdentifier) throws HlsWorkflowException;

    /**
     * Get list of completed Tasks for a given process flow ID
     */
    Set<CompletedTask> getCompletedTasksByProcessFlow(String processFlowId) throws ProcessFlowNotFoundException,
            HlsWorkflowException;

    /**
     * Get list of completed flow elements for a given process flow ID
     */
    Set<CompletedFlowElement> getCompletedFlowElementsByProcessFlow(String processFlowId) throws ProcessFlowNotFoundException,
            HlsWorkflowException, ProcessFlowElementSetupException, ProcessDefinitionNotFoundException;

    /**
     * actualHours is a Float object here, so it may be null, whereas assignTask takes a primitive
     * float.
     */
    void completeTask(String taskIdentifier, Float actualHours, Set<TaskFormAttribute> formAttributes, String completionNote)
            throws HlsWorkflowException, InvalidTaskStateException, TaskNotFoundException, TaskRequestException,
            ObjectNotFoundException;

    /**
     * The ACTUAL user task (in a completed state)
     * from which we can retrieve more details like 'started' and 'completed' dates
     * etc.
     */
    CompletedUserTaskDetails getCompletedTaskDetailsByIdentifier(String taskIdentifier) throws HlsWorkflowException,
            TaskNotFoundException, ProcessDefinitionNotFoundException;

    /**
     * Returns the current activities still running for the given process flow.
     */
    Set<String> getCurrentActivitiesByProcessFlow(String processFlowId);
}
