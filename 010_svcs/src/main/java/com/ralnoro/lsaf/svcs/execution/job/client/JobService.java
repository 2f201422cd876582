package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;

import java.util.List;

/**
 * Defines the service interface for a Job Service.
 *
 */
public interface JobService {

	/**
	 * Load a job by identifying resource
	 * 
	 * Will skip validation checking if the calling service set a ThreadLocal
	 * 
	 * 
	 * @param _jobResource The job's resource containing identifying information.
	 * @return The loaded job
	 * @throws JobFormatException If the job is well-formed, but does not follow the rules for this implementation.
	 * @throws ObjectNotFoundException If this job cannot be found. 
	 */
	Job loadJob(Resource _jobResource)
		throws ObjectNotFoundException, JobFormatException;

	/**
     * Create a new job using the specified resource uri and job description.
     * 
     * @param _jobResource The job's resource containing identifying information.
     * @param _job the job description
     * @param _initializeResource Option to initialize the associated job resource with the default content after creating it
     * @throws ObjectExistsException If a job object already exists with the specified resource identifier.
     * @throws ObjectNotFoundException if the job category or an ancestor is not found
     * @return the created job
     */
    Job createJob(Resource _jobResource, Job _job, boolean _initializeResource)
        throws ObjectExistsException, ObjectNotFoundException;
    
    /**
     * Create a new job using the specified resource uri, job description, a job template, and a set of SAS code files.
     * 
     * @param _jobResource The job's resource containing identifying information.
     * @param _tasks the list of resource paths of SAS files to use as the job.
     * @param _mergeTasks Option to merge each task file into a single job
     * @param _initializeResource Option to initialize the associated job resource with the default content after creating it
     * @throws ObjectExistsException If a job object already exists with the specified resource identifier.
     * @throws ObjectNotFoundException if the job category or an ancestor is not found
     * @return the created job
     */
    Job createJobWithSASFiles(Resource _jobResource, List<String> _tasks, boolean _initializeResource, boolean _mergeTasks)
        throws ObjectExistsException, ObjectNotFoundException;

    /**
     * Saves an existing job using the specified job description.
     * 
     * @param _job the job description
     * @throws ObjectNotFoundException if the job is not found
     * @return the updated job
     */
    Job saveJob(Job _job)
        throws ObjectNotFoundException;

	/**
	 * Validate a job for a specified physical location.
	 * @param _job The job to validate
	 * @param _physicalLocation The physical location of the job
	 * @param _allowLstPathToExist Whether the lst path may already exist
	 */
    void validateJob(Job _job, String _physicalLocation, boolean _allowLstPathToExist);
    
    /**
     * Check the set of parameter values provided at runtime against those defined for the job.
     * 
     * @param _parameterValues The list of provided parameter values.
     * @param _job The job associated with these runtime values.
     */
	void validateJobParameterValues(List<ParameterValue> _parameterValues, Job _job);

}
