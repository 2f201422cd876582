package com.ralnoro.hls.job;

import com.ralnoro.hls.job.exception.JobExistsException;
import com.ralnoro.hls.job.exception.JobFormatException;
import com.ralnoro.hls.job.exception.JobNotFoundException;
import com.ralnoro.hls.job.exception.RepositoryJobCreateException;
import com.ralnoro.hls.resource.ResourceSpecification;
import com.ralnoro.hls.resource.exception.ResourceNotFoundException;
import com.ralnoro.hls.resource.repository.NewFileCheckinSpecification;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;
import com.ralnoro.hls.resource.repository.exception.AlreadyCheckedoutException;

import java.util.List;
import java.util.Set;

/**
 * Creates, reads and updates job files in the workspace and the repository.
 */
public interface JobService {

    /**
     * Reads the job at the path in the current user's workspace.
     */
    Job getJobInWorkspace(String path) throws JobNotFoundException, JobFormatException;

    /**
     * Reads a version of the job at the path in the repository; a null version reads the latest.
     */
    Job getJobInRepository(String path, String version) throws JobNotFoundException, JobFormatException;

    /**
     * Creates a job in the workspace whose output files are checked in as new MAJOR versions.
     */
    Job createJobInWorkspace(String parentPath, String jobName, List<ResourceSpecification> tasks,
                             Set<JobParameter> parameters, boolean createParents)
        throws JobExistsException, ResourceNotFoundException;

    Job createJobInWorkspace(CreateJobInfo jobInfo) throws JobExistsException, ResourceNotFoundException;

    /**
     * Creates the job in the workspace, then adds it to the repository with the checkin
     * specification, and returns the repository job.
     */
    Job createJobInWorkspaceAndRepository(CreateJobInfo jobInfo, NewFileCheckinSpecification jobCheckinSpec)
        throws JobExistsException, ResourceNotFoundException, RepositoryJobCreateException;

    /**
     * Saves the job as a new version of the repository job.
     */
    Job updateJobInRepository(Job job, ResourceCheckinSpecification checkinSpec)
        throws JobNotFoundException, AlreadyCheckedoutException;

    Job updateJobInWorkspace(Job job) throws JobNotFoundException;

    boolean jobExistsInWorkspace(String path);

    boolean jobExistsInRepository(String path);

    /**
     * Sets whether the repository job runs as its owner rather than as the submitting user.
     */
    void setRunAsOwner(Job job, boolean value) throws JobNotFoundException;

    boolean getRunAsOwner(Job job) throws JobNotFoundException;
}
