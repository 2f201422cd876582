// Stand-in for the platform's job execution service: a submitted job gets a JobSubmission, kept in
// memory by its identifier, and a plain engine thread takes it through the execution states (started,
// running its tasks, publishing, completed) as the submitting user. The engine runs no programs: it
// checks that each task file exists in the job's tree, counts it as done and records the outcome in
// the submission's state and info. Members that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.execution.job.server;

import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.resource.client.ResourceService;
import com.ralnoro.lsaf.svcs.content.synchronization.client.CheckinSpecifier;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.type.client.TypeConstants;
import com.ralnoro.lsaf.svcs.core.utils.client.UriUtils;
import com.ralnoro.lsaf.svcs.core.validation.client.ValidationException;
import com.ralnoro.lsaf.svcs.execution.job.client.Job;
import com.ralnoro.lsaf.svcs.execution.job.client.JobConstants;
import com.ralnoro.lsaf.svcs.execution.job.client.JobExecutionException;
import com.ralnoro.lsaf.svcs.execution.job.client.JobExecutionService;
import com.ralnoro.lsaf.svcs.execution.job.client.JobFormatException;
import com.ralnoro.lsaf.svcs.execution.job.client.JobParameter;
import com.ralnoro.lsaf.svcs.execution.job.client.JobService;
import com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission;
import com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission.JobExecutionState;
import com.ralnoro.lsaf.svcs.execution.job.client.JobSubmissionDeleteException;
import com.ralnoro.lsaf.svcs.execution.job.client.JobSubmissionNotFoundException;
import com.ralnoro.lsaf.svcs.execution.job.client.ParameterValue;
import com.ralnoro.lsaf.svcs.execution.job.client.RetryCheckinException;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs are taken one at a time, in the order submitted; each state lasts stepMillis.
 */
public class InMemoryJobExecutionService implements JobExecutionService {

	private JobService jobService;
	private ResourceService resourceService;
	private long stepMillis = 100;

	private final Map<String, JobSubmission> submissions = new HashMap<String, JobSubmission>();

	private final ExecutorService engine = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "job-engine");
		t.setDaemon(true);
		return t;
	});

	public void setJobService(JobService jobService) {
		this.jobService = jobService;
	}

	public void setResourceService(ResourceService resourceService) {
		this.resourceService = resourceService;
	}

	/** How long each execution state lasts, in milliseconds. */
	public void setStepMillis(long stepMillis) {
		this.stepMillis = stepMillis;
	}

	/** Stops the engine; runs not yet finished stay in the state they reached. */
	public void shutdown() {
		engine.shutdownNow();
	}

	/**
	 * Loads the job, checks the values against its parameters and queues the run.
	 * @throws ObjectNotFoundException if there is no job at the resource
	 * @throws JobExecutionException if the job file is not valid (cause JobFormatException) or a
	 *             value does not fit the job (cause ValidationException)
	 */
	@Override
	public JobSubmission submitJobWithParametersByResource(Resource _jobResource, List<ParameterValue> _parameterValues,
			JobSubmission.JobRunContext _runContext) throws JobExecutionException, ObjectNotFoundException {
		String uri = _jobResource.getUri();
		Job job;
		try {
			job = jobService.loadJob(_jobResource);
			jobService.validateJobParameterValues(_parameterValues, job);
		} catch (JobFormatException e) {
			throw new JobExecutionException("The job cannot be run: " + e.getMessage(), e);
		} catch (ValidationException e) {
			throw new JobExecutionException("The job cannot be run: " + e.getMessage(), e);
		}
		String path = InMemoryJobService.pathOf(uri);
		String userId = ServerSecurityContext.getCurrentUserId();

		JobSubmission s = new JobSubmission();
		s.setJobResourceUri(uri);
		s.setJobPath(path);
		s.setJobVersion(InMemoryJobService.isRepository(uri) ? job.getResource().getVersion() : null);
		s.setJobName(path.substring(path.lastIndexOf('/') + 1));
		s.setJobRunContext(_runContext);
		s.setSubmittedBy(userId);
		s.setRunAsUser(userId);
		s.setSubmitted(new Date());
		s.setNumTasks(job.getTasks() == null ? 0 : job.getTasks().size());
		s.setState(JobExecutionState.NOT_STARTED);
		s.setInfo("Submitted");
		final String id = s.getIdentifier();
		final Map<String, String> values = effectiveValues(job, _parameterValues);
		synchronized (this) {
			submissions.put(id, copy(s));
		}
		AuditRecorder.record("ran", TypeConstants.TYPE_JOB, uri, s.getJobName(), path);
		engine.execute(() -> run(id, job, values, userId));
		return s;
	}

	/** The submission with its current state; an unknown identifier is an IllegalArgumentException. */
	@Override
	public synchronized JobSubmission getJobSubmission(String _identifier) {
		JobSubmission s = submissions.get(_identifier);
		if (s == null) {
			throw new IllegalArgumentException("There is no job submission with the identifier " + _identifier);
		}
		return copy(s);
	}

	private static JobSubmission copy(JobSubmission s) {
		try {
			return s.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The job's defaults overridden by the given values, for the run's record; masked values hidden. */
	private static Map<String, String> effectiveValues(Job job, List<ParameterValue> given) {
		Map<String, String> rval = new LinkedHashMap<String, String>();
		if (job.getParameters() != null) {
			for (JobParameter jp : job.getParameters()) {
				Object value = jp.getDefaultValue();
				if (given != null) {
					for (ParameterValue pv : given) {
						if (jp.getName().equals(pv.getName())) {
							value = pv.getValue();
						}
					}
				}
				rval.put(jp.getName(), jp.getType() == JobParameter.ParameterType.CHARACTER_MASKED && value != null
						? JobConstants.MASKED_PARAMETER_RVAL : String.valueOf(value));
			}
		}
		return rval;
	}

	private void update(String id, JobExecutionState state, int tasksDone, String info) {
		synchronized (this) {
			JobSubmission s = submissions.get(id);
			s.setState(state);
			s.setNumTasksCompleted(tasksDone);
			s.setInfo(info);
			if (state.name().startsWith("COMPLETED")) {
				s.setCompleted(new Date());
			}
		}
	}

	private void pause() throws InterruptedException {
		Thread.sleep(stepMillis);
	}

	private static void recordCompleted(String jobUri) {
		String path = InMemoryJobService.pathOf(jobUri);
		AuditRecorder.record("completed", TypeConstants.TYPE_JOB, jobUri, path.substring(path.lastIndexOf('/') + 1), path);
	}

	/** The engine's work for one run, as the submitting user. */
	private void run(String id, Job job, Map<String, String> values, String userId) {
		ServerSecurityContext.setCurrentUserId(userId);
		try {
			String jobUri = job.getResource().getUri();
			boolean repository = InMemoryJobService.isRepository(jobUri);
			List<String> tasks = job.getTasks() == null ? new ArrayList<String>() : job.getTasks();
			pause();
			update(id, JobExecutionState.STARTED, 0, "Started");
			pause();
			for (int i = 0; i < tasks.size(); i++) {
				String task = tasks.get(i);
				String taskUri = (repository ? "sdd://" : "work://") + UriUtils.encodeUri(task);
				if (!resourceService.exists(taskUri)) {
					update(id, JobExecutionState.COMPLETED_FAILED, i, "Task " + (i + 1) + " not found: " + task);
					recordCompleted(jobUri);
					return;
				}
				update(id, JobExecutionState.RUNNING_TASKS, i + 1, "Ran task " + (i + 1) + " of " + tasks.size() + ": "
						+ task);
				pause();
			}
			update(id, JobExecutionState.POST_EXECUTION_PUBLISHING, tasks.size(), "Publishing results");
			pause();
			update(id, JobExecutionState.COMPLETED_SUCCESSFUL, tasks.size(), "Completed " + tasks.size() + " of "
					+ tasks.size() + " tasks with parameters " + values);
			recordCompleted(jobUri);
		} catch (InterruptedException e) {
			update(id, JobExecutionState.COMPLETED_CANCELED, 0, "The engine was stopped");
		} catch (RuntimeException e) {
			update(id, JobExecutionState.COMPLETED_FAILED, 0, "The run failed: " + e);
		} finally {
			ServerSecurityContext.clear();
		}
	}

	// -------------------------------------------------------------- not used by the API server

	@Override
	public JobSubmission submitJob(Job _job, JobSubmission.JobRunContext _runContext) throws JobExecutionException {
		throw new UnsupportedOperationException("submitJob");
	}

	@Override
	public JobSubmission submitJobWithParameters(Job _job, List<ParameterValue> _parameterValues,
			JobSubmission.JobRunContext _runContext) throws JobExecutionException, ObjectNotFoundException {
		throw new UnsupportedOperationException("submitJobWithParameters");
	}

	@Override
	public JobSubmission submitJobByResource(Resource jobResource, JobSubmission.JobRunContext _runContext)
			throws JobExecutionException, ObjectNotFoundException {
		throw new UnsupportedOperationException("submitJobByResource");
	}

	@Override
	public void retryCheckinForPublishedJobSubmission(JobSubmission _jobSubmission, Job _jobResource)
			throws ObjectNotFoundException, RetryCheckinException {
		throw new UnsupportedOperationException("retryCheckinForPublishedJobSubmission");
	}

	@Override
	public JobSubmission cleanPublishedRun(JobSubmission _jobSubmission)
			throws JobSubmissionDeleteException, JobSubmissionNotFoundException, ObjectNotFoundException {
		throw new UnsupportedOperationException("cleanPublishedRun");
	}

	@Override
	public ActionStatus cleanPublishedRuns(List<JobSubmission> _jobSubmissions) {
		throw new UnsupportedOperationException("cleanPublishedRuns");
	}

	@Override
	public List<JobSubmission> getPublishedJobSubmissionsByJob(String _jobIdentifier) {
		throw new UnsupportedOperationException("getPublishedJobSubmissionsByJob");
	}

	@Override
	public List<JobSubmission> getJobSubmissionsByPath(String _path) {
		throw new UnsupportedOperationException("getJobSubmissionsByPath");
	}

	@Override
	public ActionStatus getJobSubmissionStatus(String _identifier) {
		throw new UnsupportedOperationException("getJobSubmissionStatus");
	}

	@Override
	public JobSubmission getJobSubmissionBySessionIdentifier(String _sessionId) {
		throw new UnsupportedOperationException("getJobSubmissionBySessionIdentifier");
	}

	@Override
	public List<JobSubmission> getJobSubmissionByManifest(String _manifestUri) {
		throw new UnsupportedOperationException("getJobSubmissionByManifest");
	}

	@Override
	public JobSubmission createJobSubmission(JobSubmission _jobSubmission) throws ObjectExistsException {
		throw new UnsupportedOperationException("createJobSubmission");
	}

	@Override
	public JobSubmission updateJobSubmission(JobSubmission _jobSubmission) throws JobSubmissionNotFoundException {
		throw new UnsupportedOperationException("updateJobSubmission");
	}

	@Override
	public void deleteJobSubmissions(List<JobSubmission> _jobSubmissions) throws JobSubmissionNotFoundException {
		throw new UnsupportedOperationException("deleteJobSubmissions");
	}

	@Override
	public void deleteJobSubmission(String _identifier) throws JobSubmissionNotFoundException {
		throw new UnsupportedOperationException("deleteJobSubmission");
	}

	@Override
	public String publish(Workspace workspace, CheckinSpecifier checkInSpecifier, List<String> outputResourcePaths,
			Job jobObject, String description, String revisionComment, boolean overwriteOutputs, boolean executePublish)
			throws Exception {
		throw new UnsupportedOperationException("publish");
	}

	@Override
	public JobSubmission submitWorkspaceJobAndUpdateJobInputsAndOutputs(Resource jobResource,
			List<ParameterValue> parameters, boolean writeBack) throws JobExecutionException {
		throw new UnsupportedOperationException("submitWorkspaceJobAndUpdateJobInputsAndOutputs");
	}
}
