package com.ralnoro.hls.job;

import com.ralnoro.hls.job.exception.JobExecutionException;
import com.ralnoro.hls.job.exception.JobNotFoundException;
import com.ralnoro.hls.job.exception.JobVersionNotFoundException;

import java.util.Set;

/**
 * Submits jobs to run on the server and reports their status.
 */
public interface JobExecutionService {

    /**
     * Runs the workspace job at the path with the given parameter values.
     */
    JobSubmission submitJobInWorkspace(String jobPath, Set<ParameterValue> params)
        throws JobExecutionException, JobNotFoundException;

    /**
     * Runs a version of the repository job at the path with the given parameter values.
     */
    JobSubmission submitJobInRepository(String jobPath, String version, Set<ParameterValue> params)
        throws JobExecutionException, JobNotFoundException, JobVersionNotFoundException;

    JobStatus getJobSubmissionStatus(JobSubmission jobSubmission);
}
