package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.synchronization.client.CheckinSpecifier;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;

import java.util.List;

/**
 * Defines the service interface for a Job Execution Service.
 *
 */
public interface JobExecutionService {

	/**
	 * Apply authorization check only for
	 * 		1. If workspace is defined : if the user can view workspace
	 * 								     and attempt to save a job submission
	 * 		2. If no workspace is defined : attempt to save job submission
	 *
	 * Checks executing user and then execute the job.
	 * Will skip job permission check for users if the calling service sets
	 * a ThreadLocal.
	 */
	JobSubmission submitJob(Job _job, JobSubmission.JobRunContext _runContext)
		throws JobExecutionException;
	
	/**
     * Apply authorization check only for
     *      1. If workspace is defined : if the user can view workspace
     *                                   and attempt to save a job submission
     *      2. If no workspace is defined : attempt to save job submission
     * 
     * Checks executing user and then execute the job.
     * Will skip job permission check for users if the calling service sets
     * a ThreadLocal.
     *
	 * @param _job The Job to execute.
	 * @param _parameterValues The parameter values.
	 * @param _runContext The job run context.
	 * @return The JobSubmission status
	 * @throws JobExecutionException An Exception was thrown during execution
	 */    
	JobSubmission submitJobWithParameters(Job _job, List<ParameterValue> _parameterValues, JobSubmission.JobRunContext _runContext)
	throws JobExecutionException, ObjectNotFoundException;

	/**
	 * Checks executing user and then execute the job.
	 * Will skip job permission check for users if the calling service sets
	 * a ThreadLocal.
	 *
	 * @param jobResource The Job Resource to execute.
	 * @param _runContext The job run context.
	 * @return The JobSubmission status
	 * @throws JobExecutionException An Exception was thrown during execution
	 * 
	 */
	public JobSubmission submitJobByResource(Resource jobResource, JobSubmission.JobRunContext _runContext)
		throws JobExecutionException, ObjectNotFoundException;

    /**
	 * Checks executing user and then execute the job.
	 * Will skip job permission check for users if the calling service sets
	 * a ThreadLocal.
	 *
	 * @param _jobResource The Job Resource to execute.
	 * @param _parameterValues The parameter values.
	 * @param _runContext The job run context.
	 * @return The JobSubmission status
	 * @throws JobExecutionException An Exception was thrown during execution
     */
	public JobSubmission submitJobWithParametersByResource(Resource _jobResource,
	    	List<ParameterValue> _parameterValues, JobSubmission.JobRunContext _runContext)
	    throws JobExecutionException, ObjectNotFoundException;

	/**
	 * Checks executing user and then executes a retry checkin request for externally-published job results,
	 * in case the initial checkin failed. 
	 * Will skip permission checks for users if the calling service has set the necessary flag on a ThreadLocal.
	 *
     * @param _jobSubmission The details of the submission.
	 * @param _jobResource The Job to execute.
	 * @throws RetryCheckinException The checkin retry failed
	 */
	void retryCheckinForPublishedJobSubmission(JobSubmission _jobSubmission, Job _jobResource)
		throws ObjectNotFoundException, RetryCheckinException;

	/**
	 * Checks executing user and then executes the clean up process for
	 * externally-published job results, if the caller has the required permissions.
 	 *
     * @param _jobSubmission The details of the submission.
	 * 
	 * @throws JobSubmissionDeleteException 
	 * @throws JobSubmissionNotFoundException 
	 * @throws ObjectNotFoundException 
	 */
	JobSubmission cleanPublishedRun(JobSubmission _jobSubmission)
		throws JobSubmissionDeleteException, JobSubmissionNotFoundException,
		ObjectNotFoundException;

	/**
	 * Cleans the job results for all the published job submissions in an array, excluding those
	 * that the current user is unauthorized to process.
	 * 
	 * @param _jobSubmissions A List of published job submissions to process.
	 * @return A status array with include status information for each job submission.
	 */
	ActionStatus cleanPublishedRuns(List<JobSubmission> _jobSubmissions);

	/**
	 * Checks executing user and then retrieve job by identifier (not the
	 * resource identifier but only the value as computed and returned by the
	 * executeJob method). 
	 *
	 * Authorization check only for user defined in
	 * 		1. JobSubmission or
	 * 		2. Workspace object
	 *
	 * @param _identifier A job identifier.
	 * @return The JobSubmission associated with the identifier
	 */
	JobSubmission getJobSubmission(String _identifier);
	
	/**
	 * Retrieves the job submissions associated with a published job execution.
	 * Authorization is not performed.
	 *
	 * @param _jobIdentifier A job identifier.
	  * @return The JobSubmissions associated with the identifier
	 */
	List<JobSubmission> getPublishedJobSubmissionsByJob(String _jobIdentifier);
	
	/**
	 * Retrieves an array of job submissions associated with a job resource path.
	 * Authorization is not performed.
	 *
	 * @param _path A job resource path.
	 * @return The JobSubmissions associated with the path
	 */
	List<JobSubmission> getJobSubmissionsByPath(String _path);

	/**
	 * Checks executing user and then retrieve job status by identifier (not the
	 * resource identifier but only the value as computed and returned by the
	 * executeJob method). 
	 * 
	 * Authorization check only for user defined in
	 * 		1. JobSubmission or
	 * 		2. Workspace object
	 *
	 * @param _identifier A job identifier.
	 * @return The ActionStatus associated with the identifier
	 */
	ActionStatus getJobSubmissionStatus(String _identifier);

	/**
	 * Retrieves a JobSubmission from ODS Session table with ODS session ID 
	 * @param _sessionId
	 * @return A JobSubmission
	 */
	JobSubmission getJobSubmissionBySessionIdentifier(String _sessionId);

	/**
	 * Retrieves a JobSubmission from ODS based on a manifest uri
	 * @param _manifestUri the manifest uri
	 * @return A list of JobSubmissions
	 */
	List<JobSubmission> getJobSubmissionByManifest(String _manifestUri);

	/**
	 * Create a JobSubmission value object in ODS
	 * 
	 * Checks executing user and then create the job submission.
	 *
	 * Authorization check only for user defined in
	 * 		1. JobSubmission or
	 * 		2. Workspace object
	 *
	 * @param _jobSubmission A JobSubmission instance
	 * @return The inserted JobSubmission
	 * @throws ObjectExistsException
	 */
	JobSubmission createJobSubmission(JobSubmission _jobSubmission) throws ObjectExistsException;
	
	/**
	 * Update a JobSubmission value object in ODS
	 * 
	 * Checks executing user and then update the job submission.
	 *
	 * Authorization check only for user defined in
	 * 		1. JobSubmission or
	 * 		2. Workspace object
	 *
	 * @param _jobSubmission A JobSubmission instance
	 * @return The updated JobSubmission
	 * @throws JobSubmissionNotFoundException
	 */
	JobSubmission updateJobSubmission(JobSubmission _jobSubmission) throws JobSubmissionNotFoundException;
		
	/**
	 * Delete JobSubmissions from ODS
	 * 
	 * Checks executing user and then delete all the job submissions.
	 * 
	 * Authorization check only for user defined in
	 * 		1. JobSubmission or
	 * 		2. Workspace object
	 *
	 * @param _jobSubmissions The JobSubmission instances
	 * @throws JobSubmissionNotFoundException
	 */
	void deleteJobSubmissions(List<JobSubmission> _jobSubmissions) throws JobSubmissionNotFoundException;
	
	/**
	 * Deletes a JobSubmission from ODS by identifier
	 * Internally this method calls getJobSubmission(String) which will execute security
	 * checks.
	 * @param _identifier A job identifier.
	 * @throws JobSubmissionNotFoundException
	 */
	void deleteJobSubmission(String _identifier) throws JobSubmissionNotFoundException;

	/**
	 * Publish job execution
	 * @return String
	 */
	String publish(Workspace workspace, CheckinSpecifier checkInSpecifier, List<String> outputResourcePaths,
			Job jobObject, String description, String revisionComment, boolean overwriteOutputs, boolean executePublish) throws Exception;

	/**
	 * Submits a workspace job and updates its inputs and outputs.
	 * @param jobResource
	 * @param parameters
	 * @param writeBack
	 * @return the job submission
	 * @throws JobExecutionException
	 */
	public JobSubmission submitWorkspaceJobAndUpdateJobInputsAndOutputs(Resource jobResource, 
	        List<ParameterValue> parameters, boolean writeBack) throws JobExecutionException;
}
