package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.MembershipException;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.work.processflow.client.query.ProcessFlowSearchResultItem;
import com.ralnoro.lsaf.svcs.work.processflow.impl.ProcessTaskDefinitionNotFound;
import com.ralnoro.lsaf.svcs.work.task.client.InvalidRecipientException;
import com.ralnoro.lsaf.svcs.work.task.client.InvalidTaskAssigneeException;
import com.ralnoro.lsaf.svcs.work.workflow.client.HlsWorkflowException;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessDefinition;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessDefinitionNotFoundException;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessVariable;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.springframework.context.NoSuchMessageException;

public interface ProcessFlowService {

	/**
	 * Creates and registers the new Process Flow
	 *
	 * @param processFlowContext - context of the new process flow
	 * @param caption - caption of the process flow to be used
	 * @param definition - process definition to base new flow on
	 *
	 * @return - newly created Process Flow
	 */
	ProcessFlow createProcessFlow(final ProcessFlowContext processFlowContext, final String caption, final ProcessDefinition definition) throws
			ProcessFlowExistsException, ProcessDefinitionNotFoundException, ProcessFlowContextNotFoundException;

	/**
	 * Updates given Process Flow
	 *
	 * @param pf - process flow to update
	 *
	 * @return - updated Process Flow
	 *
	 * @throws ProcessFlowNotFoundException
	 * @throws InvalidProcessFlowStateException
	 * @throws ProcessDefinitionNotFoundException
	 * @throws HlsWorkflowException
	 * @throws ProcessFlowExistsException
	 */
	ProcessFlow updateProcessFlow(final ProcessFlow pf)
			throws ProcessFlowNotFoundException, InvalidProcessFlowStateException, ProcessDefinitionNotFoundException, HlsWorkflowException,
			ProcessFlowExistsException;

	/**
	 * Updates the process flow owners user for the given Process Flows
	 *
	 * @param pfList
	 * @param ownerId
	 * @param user - user performing the action
	 * @param isAdd
	 *
	 * @return - {@link ActionStatus} with information about the success/failures
	 */
	ActionStatus batchUpdateProcessFlowOwners(final Set<ProcessFlowSearchResultItem> pfList, String ownerId, final UserDescriptor user,
			boolean isAdd);

	/**
	 *
	 * @param pf
	 * @param ownerId
	 * @param runningUser
	 * @param isAdd
	 * @throws InvalidProcessFlowOwnerException
	 * @throws InvalidProcessFlowStateException
	 * @throws ProcessFlowNotFoundException
	 * @throws MembershipException
	 * @throws HlsWorkflowException
	 */
	public abstract void updateProcessFlowOwner(final ProcessFlow pf, String ownerId, final UserDescriptor runningUser, boolean isAdd)
			throws InvalidProcessFlowOwnerException, InvalidProcessFlowStateException, ProcessFlowNotFoundException, MembershipException,
			HlsWorkflowException;

	/**
	 * Fetches a Process Flow descriptor
	 *
	 * @param uniqueId - unique identifier of the Process Flow
	 *
	 * @return - Process Flow descriptor identified by identifier
	 *
	 * @throws ProcessFlowNotFoundException if process flow not found in workflow engine
	 */
	ProcessFlowDescriptor getProcessFlowDescriptorByIdentifier(final String uniqueId) throws ProcessFlowNotFoundException;

	/**
	 * @param processInstanceId
	 *            - id the underlying process instance for the process flow
	 *
	 * @return - Process Flow descriptor identified by underlying process instance id
	 *
	 * @throws ProcessFlowNotFoundException if process flow not found in workflow engine
	 */
	ProcessFlowDescriptor getProcessFlowDescriptorByProcessInstance(final String processInstanceId) throws ProcessFlowNotFoundException;

	/**
	 * Loads and returns a Process Flow
	 *
	 * @param uniqueId - unique identifier of the Process Flow
	 *
	 * @return - Process Flow identified by identifier
	 * @throws HlsWorkflowException
	 * @throws ProcessFlowNotFoundException
	 */
	ProcessFlow getProcessFlowByIdentifier(final String uniqueId) throws ProcessFlowNotFoundException, HlsWorkflowException;

	/**
	 * Loads and returns a Process Flow
	 *
	 * @param path - path or lsaf uri of the Process Flow
	 *
	 * @return - Process Flow with given path
	 *
	 * @throws ProcessFlowNotFoundException if process flow not found in workflow engine
	 */
	ProcessFlow getProcessFlowByLocation(final String path) throws ProcessFlowNotFoundException;

	/**
	 * Activates several Process Flows. Only  Process Flows in inactive state will be activated, others will be ignored
	 *
	 * @param pds - descriptors of Process Flows to activate
	 *
	 * @return - {@link ActionStatus} containing info about process flows that were activated and ignored
	 */
	ActionStatus activateProcessFlows(final Set<? extends ProcessFlowDescriptor> pds);

	/**
	 * Activates Process Flow identified by uniqueIdentifier. Process Flow must be in inactive state in order to be activated.
	 *
	 * @param uniqueId - unique identifier of the Process Flow
	 *
	 * @return - activated Process Flow with given identifier
	 *
	 * @throws ProcessFlowNotFoundException if Process Flow for given identifier was not found
	 * @throws InvalidProcessFlowStateException if given Process Flow was not in valid state
	 * @throws ProcessDefinitionNotFoundException
	 * @throws HlsWorkflowException
	 * @throws NoSuchMessageException
	 * @throws ProcessFlowActivationException if the activation fails due to validation errors
	 *
	 */
	ProcessFlow activateProcessFlow(final String uniqueId)
			throws ProcessFlowNotFoundException, InvalidProcessFlowStateException, ProcessDefinitionNotFoundException, HlsWorkflowException, NoSuchMessageException,
			ProcessFlowActivationException;

	/**
	 * Suspends Process Flow identified by uniqueIdentifier. Process Flow must be in active or inactive state in order to be suspended. If
	 * Process Flow is already in suspended state, it will remain suspended and no error will be thrown.
	 *
	 * @param uniqueId
	 * @return - suspended Process Flow
	 *
	 * @throws ProcessFlowNotFoundException
	 * @throws InvalidProcessFlowStateException if given Process Flow was not in correct valid state
	 * @throws ProcessDefinitionNotFoundException
	 * @throws HlsWorkflowException
	 */
	ProcessFlow suspendProcessFlow(final String uniqueId) throws ProcessFlowNotFoundException, InvalidProcessFlowStateException, ProcessDefinitionNotFoundException,
			HlsWorkflowException;

	/**
	 * Suspends several Process Flows. Only active and inactive Process Flows will be suspended, others will be ignored.
	 *
	 * @param pds
	 * @return - {@link ActionStatus} containing info about process flows that were suspended and ignored
	 */
	ActionStatus suspendProcessFlows(final Set<? extends ProcessFlowDescriptor> pds);

	/**
	 * Searches for the requested Process Flow and removes it
	 *
	 * @param uniqueId - unique identifier of the Process Flow
	 *
	 * @throws HlsWorkflowException
	 * @throws ProcessFlowNotFoundException
	 */
	void deleteProcessFlow(final String uniqueId) throws ProcessFlowNotFoundException, HlsWorkflowException;

	/**
	 * Removes the given Process Flows
	 *
	 * @param pds - descriptors of Process Flows to remove
	 *
	 * @return - {@link ActionStatus} containing info about the process flows that were removed
	 */
	ActionStatus deleteProcessFlows(final Set<? extends ProcessFlowDescriptor> pds);

	/**
	 * Retrieves the Task Definitions for the Process Flow for given identifier
	 * @param identifier - unique id for a Process Flow
	 *
	 * @return task definitions
	 * @throws HlsWorkflowException
	 * @throws ProcessFlowNotFoundException
	 * @throws ProcessDefinitionNotFoundException
	 */
	List<ProcessTaskSetup> getProcessFlowTaskDefinitions(final String identifier) throws ProcessFlowNotFoundException, ProcessDefinitionNotFoundException, HlsWorkflowException;

	/**
	 * Retrieves all flowContainers with given context
	 *
	 * @param context - context of the process flow
	 * @param contextType - type of the context
	 * @return - list of flow containers with given context
	 *
	 */
	Set<ProcessFlowDescriptor> getAllProcessFlowDescriptorsByContext(ProcessFlowContext context, ContextType contextType)
			throws ProcessFlowContextNotFoundException;

	/**
	 * Retrieves flowContainers with given context.
	 *
	 * @param processFlowContext
	 *            - context of the process flow
	 * @param flowStatesFilter
	 *            - type of the context
	 *
	 * @return - list of flow containers with given context
	 *
	 * @throws ProcessFlowContextNotFoundException
	 *             - is thrown if context of process flow can not be transformed to a corresponding Context of {@link com.ralnoro.lsaf.svcs.core.common.client.Context} object
	 */
	Set<ProcessFlowDescriptor> getProcessFlowDescriptorsByContext(ProcessFlowContext processFlowContext, ContextType flowStatesFilter)
			throws ProcessFlowContextNotFoundException;

	/**
	 * returns an existing manifest.
	 * 
	 * @param location
	 *            the location of the manifest.
	 * @return a {@link ProcessFlowManifest} object of the process flow manifest corresponding to the location.
	 * @throws ResourceNotFoundException
	 *             if there is no manifest at the given location.
	 * @throws IOException
	 *             if an error occurred while loading the manifest.
	 * @throws ProcessFlowManifestException
	 *             if an error occurred while working with the manifest.
	 */
	public ProcessFlowManifest getProcessFlowManifest(final String location) throws ResourceNotFoundException, IOException, ProcessFlowManifestException;

	/**
	 * Changes to the last version of the process flow and creates a manifest object as the content. Creating manifests for complete flow elements that
	 * are not 'task' is not supported.
	 *
	 * @param manifest
	 *            the specification of the process flow to be committed and the manifest to be generated.
	 *
	 * @param uniqueId
	 *            process flow identifier
	 *
	 * @return the new version of the manifest.
	 *
	 * @throws ProcessFlowNotFoundException
	 *             if the specified process flow was not found.
	 * @throws ResourceException
	 *             if an error occurred while working with the resource
	 */
	public String createProcessFlowManifest(final ProcessFlowManifestSpecification manifest, String uniqueId)
			throws ProcessFlowNotFoundException, HlsWorkflowException, ResourceException, ProcessFlowManifestCreateException, IOException;

	/**
	 * Changes to the last version of the process flows and creates a manifest object as the content. Creating manifests for complete flow elements that are not 'task' is not supported. 
	 * 
	 * @param manifestsToCreate A {@link Set} of {@link ProcessFlowManifestSpecification} object, each to describe the specification of a corresponding manifest.
	 * @return the {@link ActionStatus} of the success and the fail process flows.
	 * @throws InvalidProcessFlowManifestRequestException
	 */
	public ActionStatus createProcessFlowManifests(final Set<ProcessFlowManifestSpecification> manifestsToCreate, final String identifier) throws InvalidProcessFlowManifestRequestException;
	
	/**
	 * Deletes a process flow referenced in the given {@link Set} of {@link ProcessFlowManifestSpecification} so that all associated data including task data
	 * get deleted. After deleting, creates a manifest for the corresponding process flow. Creating manifests for complete flow elements that are not 'task' is not supported.
	 * @return the {@link ActionStatus} of the success and the fail process flows.
	 * @throws InvalidProcessFlowManifestRequestException
	 */
	public ActionStatus deleteProcessFlowsAndCreateManifests(final Set<ProcessFlowManifestSpecification> manifestsToCreate, final String identifier) throws InvalidProcessFlowManifestRequestException;	

	/**
	 * Retrieves current process data for the process-instance for given identifier
	 *
	 * @param uniqueId - process instance identifier associated with process flow
	 *
	 * @return - Collection of process variables which include key, value and object type
	 * @throws HlsWorkflowException
	 * @throws ProcessFlowNotFoundException
	 */
	Set<ProcessVariable> getProcessFlowData(final String uniqueId) throws ProcessFlowNotFoundException, HlsWorkflowException;

	/**
	 * Sets process variables on the process instance for given identifier
	 *
	 * @param uniqueId - process instance identifier associated with process flow
	 * @param processVariables - collection of process variables to be associated with the process instance
	 * @throws HlsWorkflowException
	 * @throws InvalidProcessFlowStateException
	 * @throws NoSuchMessageException
	 * @throws ProcessFlowNotFoundException
	 */
	void setProcessFlowData(final String uniqueId, final Set<ProcessVariable> processVariables) throws HlsWorkflowException, InvalidProcessFlowStateException, NoSuchMessageException, ProcessFlowNotFoundException;

	/**
	 * Updates state of task setups for workflow-engine process definition underneath identified Process Flow
	 *
	 * @param uniqueId - unique identifier of the Process Flow being updated
	 * @param setups - collection of task setups
	 *
	 * @return - status of process flow tasks and process flow states that are updated successfully
	 */
	ActionStatus updateProcessFlowElementDefinitions(final String uniqueId, final List<FlowElementSetup> setups);

	/**
	 * updates a specific Process Flow Element definition and all associated SharedWork entities
	 *
	 * @param setup - task setup state
	 * @param uniqueId - identifier of the corresponding Process Flow
	 *
	 * @return - true if update was successful
	 * @throws InvalidProcessFlowStateException
	 * @throws ProcessFlowNotFoundException
	 * @throws ProcessDefinitionNotFoundException
	 * @throws ProcessTaskDefinitionNotFound
	 * @throws InvalidTaskAssigneeException
	 * @throws InvalidRecipientException
	 * @throws HlsWorkflowException
	 * @throws ProcessFlowElementSetupNotFoundException
	 * @throws ProcessFlowElementSetupException - when something goes wrong with the establishment of the state of the flow element
	 */
	boolean updateProcessFlowElementDefinition(final FlowElementSetup setup, final String uniqueId) throws InvalidProcessFlowStateException,
			ProcessFlowNotFoundException, ProcessDefinitionNotFoundException, ProcessTaskDefinitionNotFound, InvalidTaskAssigneeException,
			InvalidRecipientException, HlsWorkflowException, ProcessFlowElementSetupNotFoundException, ProcessFlowElementSetupException;

	/**
	 * Retrieves set of TaskSetups from each of the workflow elements associated with of given Process Flow
	 *
	 * @param uniqueId - unique identifier of the Process Flow
	 *
	 * @return - collection of task setups
	 * @throws ProcessFlowElementSetupException - when something goes wrong with the establishment of the state of the flow element
	 * @throws HlsWorkflowException
	 * @throws ProcessDefinitionNotFoundException
	 * @throws ProcessFlowNotFoundException
	 */
	List<FlowElementSetup> getProcessFlowElementDefinitions(final String uniqueId)
			throws ProcessFlowElementSetupException, ProcessFlowNotFoundException, HlsWorkflowException, ProcessDefinitionNotFoundException;
}
