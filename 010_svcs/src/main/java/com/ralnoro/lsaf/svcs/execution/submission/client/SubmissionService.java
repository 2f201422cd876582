package com.ralnoro.lsaf.svcs.execution.submission.client;

import com.ralnoro.lsaf.svcs.content.depot.client.DepotFile;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.execution.session.client.Session;

import java.util.List;

/**
 * A Submission is also a SubmissionDescriptor, so it can be passed wherever a descriptor is
 * expected. Submission.toDescriptor gives the reduced form without state, dates, info or session.
 * deleteSubmissionsBySession takes the same string that Submission.getSessionIdentifier returns,
 * which setSession fills from Session.getIdentifier. A new descriptor gets a fresh random
 * identifier in its constructor, so createSubmission only meets an existing one when an identifier
 * has been set or reused explicitly.
 */
public interface SubmissionService
{
	/**
	 * Returns the submissions for this session
	 * 
	 * @param session Session for finding submissions
	 * @return Submissions for this session
	 */
	public List<SubmissionDescriptor> getAllSubmissionsBySession (Session session);
	

	/**
	 * Submit a job based on an existing WorkspaceFile and its content.
	 * 
	 * @param session session to run the job
	 * @param name name of the job
	 * @param file the workspace file
	 * @param macroVars The macro variables in format (var1= val1, var2=val2 ...) that can be used by the job (can be null).
	 * @param options SAS Options that should be added to the SAS job. (can be null)
	 * @param wait if true, this method call waits till the job gets completed
	 * @return The job submitted as SubmissionDescriptor
	 * @throws ExecutionException on execution error
	 */
	public SubmissionDescriptor submitWorkspaceFile(Session session, String name, WorkspaceFile file,
			String macroVars, String options, boolean wait)
			throws ExecutionException;

	/**
	 * Submit a job based on a DepotFile
	 * 
	 * @param session session to run the job
	 * @param name name of the job
	 * @param file the file to submit
	 * @param macroVars The macro variables in format (var1= val1, var2=val2 ...) that can be used by the job (can be null).
	 * @param options SAS Options that should be added to the SAS job. (can be null)
	 * @param wait if true, this method call waits till the job gets completed
	 * @return The job submitted
	 * @throws ExecutionException on execution error
	 */
	public SubmissionDescriptor submitDepotFile (Session session, String name, DepotFile file,
			String macroVars, String options, boolean wait) throws ExecutionException;

	/**
	 * Submit a job based on a SAS code string.
	 *
	 * @param session session to run the job
	 * @param name name of the job
	 * @param content the SAS code content to run
	 * @param macroVars The macro variables in format (var1= val1, var2=val2 ...) that can be used by the job (can be null).
	 * @param options SAS Options that should be added to the SAS job. (can be null)
	 * @param path path of the submission
	 * @param wait if true, this method call waits till the job gets completed
	 * @return The job submitted as SubmissionDescriptor
	 * @throws ExecutionException on execution error
	 */
	public SubmissionDescriptor submitCodeString (Session session, String name, String content,
			String macroVars, String options, String path, boolean wait) throws ExecutionException;

	/**
	 * Cancel a job submission.
	 * 
	 * @param submission submitted job for finding the job_submission_id
	 * @return the submitted job updated
	 * @throws ObjectNotFoundException database object related to submission cannot be found
	 * @throws ExecutionException on execution error
	 * @throws CancelExecutionException cancel execution error
	 * @throws SubmissionNotFoundException if the submission cannot be found
	 */
	public Submission cancelSubmission(SubmissionDescriptor submission)
			throws ExecutionException, CancelExecutionException, SubmissionNotFoundException, ObjectNotFoundException;

	/**
	 * Retrieve a submission using its jobSubmissionId
	 * 
	 * @param submission object from where jobSubmissionId is obtained.
	 * @return corresponding Submission object
	 */
	public Submission getSubmission (SubmissionDescriptor submission);

	/**
	 * Get a submission by its identifier.
	 * 
	 * @param identifier -
	 *            identifier of submission to be retrieved
	 * @return - return submission
	 */
	public Submission getSubmissionById (String identifier);

	/**
	 * Returns running submission for this session
	 * 
	 * @param session Session whose running submission is obtained
	 * @return Running submission for this session
	 */
	public SubmissionDescriptor getRunningSubmissionBySession (Session session);

	/**
	 * Cancel running executions for a certain session and return full entity
	 * 
	 * @return Full job submission entity for the submission
	 * @throws ObjectNotFoundException database object related to submission cannot be found
	 * @throws CancelExecutionException cancel execution error
	 * @throws ExecutionException on execution error
	 * @throws SubmissionNotFoundException if the submission cannot be found
	 */
	public Submission cancelSubmissionBySession (Session session)
			throws ExecutionException, CancelExecutionException, SubmissionNotFoundException, ObjectNotFoundException;
	
	/**
	 * Cancel running executions for a certain session
	 * 
	 * @throws ObjectNotFoundException database object related to submission cannot be found
	 * @throws CancelExecutionException cancel execution error
	 * @throws ExecutionException on execution error
	 * @throws SubmissionNotFoundException if a running submission cannot be found for a specific session
	 */
	public void cancelSubmissionsBySession (List<Session> sessionList)
			throws ExecutionException, CancelExecutionException, ObjectNotFoundException, SubmissionNotFoundException;

	/**
	 * Creates a submission in DB.
	 * 
	 * @param submission object to be persisted
	 * @throws ObjectExistsException in case the provided submission (or its identifier) already exists in DB
	 */
	public Submission createSubmission (Submission submission)
		throws ObjectExistsException;

	/**
	 * Updates a submission in DB.
	 * 
	 * @throws SubmissionNotFoundException if the submission cannot be found
	 */
	public Submission updateSubmission (Submission submission)
		throws SubmissionNotFoundException;	

	/**
	 * Retrieves all submissions for a job submission.
	 * 
	 * @param jobSubmissionId
	 * @return List of submissions
	 */
	public List<Submission> getSubmissionsByJobSubmission (String jobSubmissionId);
	

	/**
	 * Delete submissions in SUBMISSION by session identifier
	 *
	 * @param sessionIdentifier identifier of the session whose submissions are deleted
	 */
	public void deleteSubmissionsBySession (String sessionIdentifier);

}
