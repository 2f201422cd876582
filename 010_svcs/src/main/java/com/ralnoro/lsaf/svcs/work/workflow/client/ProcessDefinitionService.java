package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.validation.client.ValidationException;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.ProcessDefinitionDiagram;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Interface for the workflow process definition management.
 * Processes are defined using BPMN interface
 * 
 * @lsaf.publicapi
 */
public interface ProcessDefinitionService {

  /**
   * @return list of all process definitions
   */
  List<ProcessDefinition> getAllProcessDefinitions() throws HlsWorkflowException, ProcessDefinitionNotFoundException;

  /**
   * @param pDeploymentContextType Categories of the headers to return
   * @return Returns list of the process process flow definitions
   * @throws HlsWorkflowException If there is an error while reading the workflow processes
   * @throws ProcessDefinitionNotFoundException
   */
  List<ProcessDefinition> getProcessDefinitionsByType(DeploymentContextType pDeploymentContextType) throws HlsWorkflowException, ProcessDefinitionNotFoundException;

  /**
   * Throws InvalidProcessDefinitionStateException when the current state does not permit
   * activation, and ProcessDefinitionNotFoundException when no definition matches.
   */
  void activateProcessDefinition(ProcessDefinition pProcess) throws ProcessDefinitionNotFoundException, InvalidProcessDefinitionStateException;

  /**
   * Activate workflow
   * 
   * @param pKey
   * @throws InvalidProcessDefinitionStateException
   * @throws ProcessDefinitionNotFoundException
   */
  void activateProcessDefinitionByKey(String pKey) throws InvalidProcessDefinitionStateException, ProcessDefinitionNotFoundException;

  /**
   * Takes the same argument as activateProcessDefinition and declares the same two failure cases.
   */
  void activateProcessDefinitionAndInstances(ProcessDefinition pProcess) throws InvalidProcessDefinitionStateException, ProcessDefinitionNotFoundException;

  /**
   * @param pProcess
   * @throws ProcessDefinitionNotFoundException
   */
  void deleteProcessDefinitionDeployment(ProcessDefinition pProcess) throws ProcessDefinitionNotFoundException, HlsWorkflowException;

  /**
   * Delete process deployment and the process instances of the given process definition.
   * 
   * @param pProcess
   * @throws ProcessDefinitionNotFoundException
   */
  void deleteProcessDefinitionDeploymentIncludeInstances(ProcessDefinition pProcess) throws ProcessDefinitionNotFoundException;

  /**
   * Suspend process definition and its process instances.
   * 
   * @param pProcess
   * @throws ProcessDefinitionNotFoundException
   */
  void suspendProcessDefinitionAndInstances(ProcessDefinition pProcess) throws InvalidProcessDefinitionStateException, ProcessDefinitionNotFoundException;


  /**
   * @param pProcessDefinitionKey The process definition Key.
   * @throws ProcessDefinitionNotFoundException
   */
  void suspendProcessDefinitionByKey(String pProcessDefinitionKey) throws InvalidProcessDefinitionStateException, ProcessDefinitionNotFoundException;

  /**
   * The counterpart of activateProcessDefinition, with the same failure cases.
   */
  void suspendProcessDefinition(ProcessDefinition pProcess) throws ProcessDefinitionNotFoundException, InvalidProcessDefinitionStateException;

  /**
   * @param pId
   * @param pContextType
   * @return the updated process definition
   * @throws ProcessDefinitionNotFoundException
   */
  public ProcessDefinition updateProcessDefinitionCategory(String pId, Set<DeploymentContextType> pContextType) throws ProcessDefinitionNotFoundException;

  /**
   * Takes a key, whereas getLatestTaskDefinitionsByKey names the latest version explicitly.
   */
  List<TaskDefinition> getTaskDefinitions(String key) throws ProcessDefinitionNotFoundException;

  List<TaskDefinition> getLatestTaskDefinitionsByKey(String pProcessDefinitionKey) throws ProcessDefinitionNotFoundException;

  /**
   * The version is passed as a String here and in getProcessDefinitionByKeyAndVersion.
   */
  ProcessDefinitionDiagram getProcessDefinitionDiagram(String pId, String pVersion) throws ProcessDefinitionNotFoundException;

  ProcessDefinitionDiagram getLatestProcessDefinitionDiagramByKey(String pKey) throws ProcessDefinitionNotFoundException;

  /**
   * An identifier names one version, while a key is the id without its version number, as
   * existsByKey describes, so key lookups can span versions.
   */
  ProcessDefinition getProcessDefinitionByIdentifier(String definitionId) throws ProcessDefinitionNotFoundException;

  ProcessDefinition getLatestVersionOfProcessDefinitionByKey(String pKey) throws ProcessDefinitionNotFoundException;

  /**
   * Declares no checked exception, unlike the other lookups, so an unknown key cannot be reported
   * through ProcessDefinitionNotFoundException.
   */
  List<ProcessDefinition> getProcessDefinitionsByKey(String definitionKey);

  ProcessDefinition getProcessDefinitionByKeyAndVersion(String pKey, String pVersion) throws ProcessDefinitionNotFoundException;

  /**
   * @param pRepositoryPath
   * @param pVersion
   * @param addinCategory
   * @param pContext
   * @return the deployed process definition
   * @throws ProcessFlowDeploymentException
   * @throws ObjectNotFoundException
   * @throws IOException
   * @throws ValidationException
   */
  ProcessDefinition deployProcessDefinitionFromRepository(String pRepositoryPath, String pVersion, Set<DeploymentContextType> addinCategory, String pContext) throws ProcessFlowDeploymentException, ObjectNotFoundException, IOException, ValidationException;

  /**
   * Reports problems with the content through the returned ValidationResult, and throws only when
   * the item is missing or cannot be read.
   */
  ValidationResult validateProcessDefinitionInWorkspace(String pWorkspacePath) throws WorkspaceItemNotFoundException, IOException;

  /**
   * Returns a plain yes or no, whereas validateProcessDefinitionInRepository returns the details.
   */
  boolean isValidBPMN20XMLInRepository(String pRepositoryPath, String pPath) throws IOException, ObjectNotFoundException;

  ValidationResult validateProcessDefinitionInRepository(String pRepositoryPath, String pPath) throws IOException, ObjectNotFoundException;


  /**
   * @param pKey The process definition key (or process definition id without the version number)
   * @return True if key exists.
   */
  boolean existsByKey(String pKey);

  /**
   * Delete the processes deployments associated to a list of process deployments descriptors.
   * For each deployment, this will delete all the process deployment and all the associated archived process instances.
   * 
   * @param pProcessesToDelete Process deployments descriptors.
   * @return Intermediate results during the deletion
   */
  ActionStatus deleteProcessDefinitionDeployments(List<ProcessDefinition> pProcessesToDelete);

  /**
   * @param pKey
   * @throws ProcessDefinitionNotFoundException
   * @throws HlsWorkflowException
   */
  void deleteProcessDefinitionDeploymentsByKey(String pKey) throws ProcessDefinitionNotFoundException, HlsWorkflowException;

  /**
   * @return List of all suspended Process Definitions
   * @throws HlsWorkflowException
   * @throws ProcessDefinitionNotFoundException
   */
  List<ProcessDefinition> getAllSuspendedProcessDefinitions() throws HlsWorkflowException, ProcessDefinitionNotFoundException;

  /**
   * @return List of all Active Process Definitions
   * @throws HlsWorkflowException
   * @throws ProcessDefinitionNotFoundException
   */
  List<ProcessDefinition> getAllActiveProcessDefinitions() throws HlsWorkflowException, ProcessDefinitionNotFoundException;

  /**
   * Takes a definition id rather than a key, and declares no checked exception.
   */
  void clearAllFutureActivationOrSuspensionByProcessDefinition(String pProcessDefinitionId);

  /**
   * @param definitionId
   * @param state
   * @return the latest version of the process definition in the given state
   * @throws ProcessDefinitionNotFoundException
   */
  ProcessDefinition getLatestVersionOfProcessDefinitionByKeyByState(String definitionId, ProcessDefinitionDescriptor.WorkflowStatus state) throws ProcessDefinitionNotFoundException;

  /**
   * 
   * @param definitionId
   * @param taskDefinitionId
   * @return the task definition
   * @throws ProcessDefinitionNotFoundException
   */
  TaskDefinition getTaskDefinition(String definitionId, String taskDefinitionId) throws ProcessDefinitionNotFoundException;

  List<FlowElementDefinition> getLatestFlowElementDefinitionsByKey(String pKey) throws ProcessDefinitionNotFoundException;

  List<FlowElementDefinition> getFlowElementDefinitions(String pId) throws ProcessDefinitionNotFoundException;

  /**
   * Looks up a single element within the definition that has the given id.
   */
  FlowElementDefinition getFlowElementDefinition(String pDefinitionId, String pTaskDefinitionId) throws ProcessDefinitionNotFoundException;
}
