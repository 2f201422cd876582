package com.ralnoro.hls.job.impl;

import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.job.JobExecutionService;
import com.ralnoro.hls.job.JobStatus;
import com.ralnoro.hls.job.JobSubmission;
import com.ralnoro.hls.job.ParameterValue;
import com.ralnoro.hls.job.exception.JobExecutionException;
import com.ralnoro.hls.job.exception.JobNotFoundException;
import com.ralnoro.hls.job.exception.JobVersionNotFoundException;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.resource.client.ResourceService;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.validation.client.ValidationException;

import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

/**
 * The Class JobExecutionServiceImpl.
 */
public class JobExecutionServiceImpl implements JobExecutionService {
	/**
	 * Sets the job execution service.
	 *
	 * @param svc
	 *            the jobService to set
	 */
	@Required
	public void setJobExecutionService(com.ralnoro.lsaf.svcs.execution.job.client.JobExecutionService svc) {
		// Spring's @Required makes context startup fail if this service or the resource service is
		// not injected.
		this.jobExecutionService = svc;
	}

	/**
	 * Sets the resource service.
	 *
	 * @param resourceService
	 *            the new resource service
	 */
	@Required
	public void setResourceService(ResourceService resourceService) {
		this.resourceService = resourceService;
	}

	/** The job service. */
	private com.ralnoro.lsaf.svcs.execution.job.client.JobExecutionService jobExecutionService;

	/** The resource service. */
	private ResourceService resourceService;

	/**
	 * Submits the job specified by {@code jobPath} with the specified parameter values in the workspace.
	 *
	 * @param jobPath
	 *            The job path
	 * @param params
	 *            The parameter values
	 * @return The job submission information
	 * @throws JobExecutionException
	 *             if the job cannot be executed due to a server error.
	 * @throws JobNotFoundException
	 *             if the specified job information is not valid.
	 */
	@Override
	public JobSubmission submitJobInWorkspace(final String jobPath,
			final Set<ParameterValue> params)
					throws JobExecutionException, JobNotFoundException {
		AssertionUtils.assertHasText(jobPath,
				"Job path is required to submit job in workspace, , null or empty path value specified");
		JobSubmission jobSubmission = null;
		// Parameters are checked before the try block, so validation failures reach the caller
		// directly and are not converted by the Throwable handler.
		JobHelper.validateParameterValues(params);
		try {
			final com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission js = this.jobExecutionService
					.submitJobWithParametersByResource(
							JobHelper.getWorkspaceResourceFromPath(jobPath),
							JobHelper.toParameterValues(params),
							com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission.JobRunContext.INTERACTIVE);
			// The server can report a missing job through the message code instead of an
			// exception. It is rethrown as ObjectNotFoundException so the catch below turns it
			// into a JobNotFoundException, just like a not-found cause.
			if ((null != js.getMessageCode()) &&
					js.getMessageCode().endsWith("jobMissing")) {
				throw new ObjectNotFoundException("Job run failed because the job does not exist in the workspace at " +
						jobPath);
			}
			jobSubmission = JobHelper.toAPIJobSubmission(js);
		} catch (final com.ralnoro.lsaf.svcs.execution.job.client.JobExecutionException e) {
			// Exceptions thrown from this catch block are not caught by the later catch clauses,
			// so each mapped exception reaches the caller unchanged. Only a cause of
			// ObjectNotFoundException or ValidationException gets a specific type; any other cause
			// becomes JobExecutionException.
			if ((null != e.getCause()) && (e.getCause() instanceof ObjectNotFoundException)) {
				throw new JobNotFoundException("Workspace job failed to execute because it was not found at " +
						jobPath + ", error message =" +
						e.getCause().getMessage());
			}
			if ((null != e.getCause()) && (e.getCause() instanceof ValidationException)) {
				throw new com.ralnoro.hls.common.exception.ValidationException(
						"Repository job failed to execute because of validation errors" +
								jobPath + ", error message =" +
								e.getCause().getMessage());
			}
			throw new JobExecutionException("Workspace job submit failed for " + jobPath + ", error message =" +
					e.getMessage());
		} catch (final ObjectNotFoundException e) {
			throw new JobNotFoundException("Workspace job failed to execute because it was not found at " + jobPath
					+ ", error message =" + e.getMessage());
		} catch (final Throwable t) {
			// Anything not handled above, including runtime failures in the helper conversions,
			// goes through one shared conversion.
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return jobSubmission;
	}

	/**
	 * Submits the job specified by {@code jobPath} with the specified parameter values in the repository with the
	 * specified version.
	 *
	 * @param jobPath
	 *            The job path
	 * @param version
	 *            The job version
	 * @param params
	 *            The parameter values
	 * @return The job submission information
	 * @throws JobExecutionException
	 *             if the job cannot be executed due to a server error.
	 * @throws JobNotFoundException
	 *             if the specified job information is not valid.
	 */
	@Override
	public JobSubmission submitJobInRepository(final String jobPath, final String version,
			final Set<ParameterValue> params)
					throws JobExecutionException, JobNotFoundException, JobVersionNotFoundException {
		AssertionUtils.assertHasText(jobPath,
				"Job path is required to submit job in workspace, null or empty path value specified");
		JobSubmission jobSubmission = null;
		JobHelper.validateParameterValues(params);
		try {
			final Resource jobResource = JobHelper.getRepositoryResourceFromPathAndVersion(jobPath, version);
			// A null or empty version skips the existence check, and the resource from the helper
			// is submitted as is.
			if ((null != version) && !version.isEmpty()) {
				// The version is checked up front so a wrong version is reported as
				// JobVersionNotFoundException rather than as a generic submit failure.
				if (!this.resourceService.exists(jobResource.getUri())) {
					throw new JobVersionNotFoundException(
							"Invalid job version specified for execution, version =" +
									version + ", job = " + jobPath);
				}
			}
			final com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission js = this.jobExecutionService
					.submitJobWithParametersByResource(jobResource, JobHelper.toParameterValues(params),
							com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission.JobRunContext.INTERACTIVE);
			//
			// jobAccessDenied means the job is either not found or not accessible to the current user,
			// so it is reported as a not-found job as well.
			//
			if (null != js.getMessageCode()) {
				// Both message codes become ObjectNotFoundException and are reported to the caller
				// as JobNotFoundException by the catch below.
				if (js.getMessageCode().endsWith("jobMissing")) {
					throw new ObjectNotFoundException(
							"Job run failed because the job does not exist in the repository at " +
									jobPath);
				}
				if (js.getMessageCode().endsWith("jobAccessDenied")) {
					throw new ObjectNotFoundException(
							"Job run failed because the job could not be found or "
									+ "is not accessible to current user" + jobPath);
				}
			}
			jobSubmission = JobHelper.toAPIJobSubmission(js);
		} catch (final com.ralnoro.lsaf.svcs.execution.job.client.JobExecutionException e) {
			if ((null != e.getCause()) && (e.getCause() instanceof ObjectNotFoundException)) {
				throw new JobNotFoundException("Repository job failed to execute because it was not found at " + jobPath
						+ ", error message =" +
						e.getCause().getMessage());
			}
			if ((null != e.getCause()) && (e.getCause() instanceof ValidationException)) {
				throw new com.ralnoro.hls.common.exception.ValidationException(
						"Repository job failed to execute because of validation errors" +
								jobPath + ", error message =" +
								e.getCause().getMessage());
			}
			throw new JobExecutionException("Repository job submit failed for repository job " + jobPath +
					", error message =" + e.getMessage());
		} catch (final ObjectNotFoundException e) {
			throw new JobNotFoundException("Repository job failed to execute because it was not found at " + jobPath
					+ ", error message =" + e.getMessage());
		} catch (final JobVersionNotFoundException e) {
			// This catch sits before the Throwable catch, so a version failure keeps its own type
			// and only gets the job path added to its message.
			throw new JobVersionNotFoundException(
					"Repository job failed to execute because it was not found at " + jobPath
							+ ", error message =" + e.getMessage());
		} catch (final Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return jobSubmission;
	}

	/**
	 * Gets the status of the job which is submitted previously.
	 *
	 * @param jobSubmission
	 *            The job submission which contains the identifier to retrieve information about previous job
	 *            execution.
	 * @return The status information about previous job execution.
	 */
	@Override
	public JobStatus getJobSubmissionStatus(final JobSubmission jobSubmission) {
		AssertionUtils.assertNotNull(jobSubmission,
				"Job submission is required to get job status by submission, null specified");

		com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission status;
		try {
			// Every failure here, including an unknown identifier, is converted by the shared
			// handler; this method never throws JobNotFoundException.
			status = this.jobExecutionService.getJobSubmission(jobSubmission.getIdentifier());
		} catch (final Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		// The conversion runs outside the try block, so its exceptions are not passed through the
		// shared handler.
		return JobHelper.toAPIJobSubmissionStatus(status);
	}
}
