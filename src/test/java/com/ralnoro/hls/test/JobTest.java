/*
 * Tests job definitions stored in the repository and their execution through the job execution
 * service against a running host. createRepositoryJob builds a job with the two parameters title
 * and limit; it is static and takes its service manager as an argument. One test stores a small
 * program file, makes a job with that file as its only task, reads the job back, submits it with a
 * value for limit, and polls it with runToTheEnd until it completes. Other tests check that a
 * missing job path and a value for an undeclared parameter are refused.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.common.exception.ValidationException;
import com.ralnoro.hls.drug.client.DrugServiceManager;
import com.ralnoro.hls.job.CreateJobInfo;
import com.ralnoro.hls.job.Job;
import com.ralnoro.hls.job.JobDescriptor;
import com.ralnoro.hls.job.JobParameter;
import com.ralnoro.hls.job.JobStatus;
import com.ralnoro.hls.job.JobSubmission;
import com.ralnoro.hls.job.ParameterType;
import com.ralnoro.hls.job.ParameterValue;
import com.ralnoro.hls.job.exception.JobNotFoundException;
import com.ralnoro.hls.resource.ResourceSpecification;
import com.ralnoro.hls.resource.repository.NewFileCheckinSpecification;
import com.ralnoro.hls.resource.repository.VersionType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Jobs and job execution: a repository job with two parameters, read back, run and
 * followed to the end.
 */
public class JobTest extends ServerTestSupport {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Creates the job "name" with the parameters title (CHARACTER) and limit (NUMERIC) in the repository. */
	static Job createRepositoryJob(DrugServiceManager services, String folder, String name, List<ResourceSpecification> tasks)
			throws Exception {
		// LinkedHashSet keeps the order the parameters are added in; the reading side below keys
		// them by name, so it does not depend on that order.
		Set<JobParameter> parameters = new LinkedHashSet<JobParameter>();
		parameters.add(new JobParameter("title", "Weekly", ParameterType.CHARACTER, "Title"));
		parameters.add(new JobParameter("limit", "10", ParameterType.NUMERIC, "Limit"));
		CreateJobInfo info = new CreateJobInfo();
		info.setParentPath(folder);
		info.setJobName(name);
		info.setDescription("a report");
		info.setTasks(tasks);
		info.setParameters(parameters);
		// The jobs2 folder used by valueForAnUnknownParameterIsRefused is not made by any other
		// step, so that test depends on parent folders being created here.
		info.setCreateParents(true);
		return services.getJobService().createJobInWorkspaceAndRepository(info,
				new NewFileCheckinSpecification(true, VersionType.MAJOR, null));
	}

	private JobStatus runToTheEnd(JobSubmission run) throws Exception {
		// The deadline is 20 seconds from now; with a 50 ms sleep per pass, the status is read
		// roughly 400 times at most before the assertion fails and reports the last detail status.
		long end = System.currentTimeMillis() + 20000;
		JobStatus status = services().getJobExecutionService().getJobSubmissionStatus(run);
		// The loop ends on the COMPLETED summary alone, so the caller must check the detail status
		// to learn how the run ended.
		while (status.getSummaryStatus() != JobStatus.SummaryStatus.COMPLETED) {
			assertTrue("the run did not end: " + status.getDetailStatus(), System.currentTimeMillis() < end);
			Thread.sleep(50);
			status = services().getJobExecutionService().getJobSubmissionStatus(run);
		}
		return status;
	}

	@Test
	public void repositoryJobIsReadBackAndRunToTheEnd() throws Exception {
		File program = tmp.newFile("task.sas");
		Files.write(program.toPath(), "data x; run;".getBytes(StandardCharsets.UTF_8));
		services().getRepositoryResourceService().createFile("/Users/admin/jobs/task.sas", program.getPath(), "the task", true);
		List<ResourceSpecification> tasks = new ArrayList<ResourceSpecification>();
		tasks.add(new ResourceSpecification("/Users/admin/jobs/task.sas", null, ResourceSpecification.ResourceType.FILE, false));
		createRepositoryJob(services(), "/Users/admin/jobs", "report", tasks);

		// The job file sits in the folder given at creation under the job name plus .job: folder
		// /Users/admin/jobs and name report give /Users/admin/jobs/report.job.
		Job job = services().getJobService().getJobInRepository("/Users/admin/jobs/report.job", null);
		assertEquals(JobDescriptor.Tree.REPOSITORY, job.getTree());
		assertEquals("a report", job.getDescription());
		assertEquals("/Users/admin/jobs/task.sas", job.getTasks().get(0).getPath());
		// Parameters are keyed by name because their order is not relied on; two parameters with
		// the same name would collapse into one and fail the size check of 2.
		Map<String, JobParameter> byName = new HashMap<String, JobParameter>();
		for (JobParameter p : job.getParameters()) {
			byName.put(p.getName(), p);
		}
		assertEquals(2, byName.size());
		assertEquals("Weekly", byName.get("title").getDefaultValue());
		assertEquals(ParameterType.NUMERIC, byName.get("limit").getType());
		assertEquals("Limit", byName.get("limit").getLabel());
		// Reading with the job's own version label must give the same description as the read with
		// a null version above.
		assertEquals("a report", services().getJobService().getJobInRepository("/Users/admin/jobs/report.job", job.getVersion()).getDescription());

		JobSubmission run = services().getJobExecutionService().submitJobInRepository("/Users/admin/jobs/report.job", null,
				Collections.singleton(new ParameterValue("limit", "25", ParameterType.NUMERIC)));
		assertEquals(JobSubmission.JobSubmissionType.REPOSITORY, run.getSubmissionType());
		assertEquals("/Users/admin/jobs/report.job", run.getJobPath());
		JobStatus status = runToTheEnd(run);
		assertEquals(JobStatus.DetailStatus.COMPLETED_SUCCESSFUL, status.getDetailStatus());
		assertTrue(status.getStatusMessage(), status.getStatusMessage().contains("limit=25"));
		assertTrue(status.getStatusMessage(), status.getStatusMessage().contains("title=Weekly"));
	}

	@Test
	public void missingJobIsNotFound() throws Exception {
		try {
			services().getJobService().getJobInRepository("/Users/admin/none.job", null);
			fail("read a missing job");
		} catch (JobNotFoundException e) {
			// expected
		}
		try {
			// A missing path must fail with the same not-found exception on submission as on
			// reading, even when no parameter values are given.
			services().getJobExecutionService().submitJobInRepository("/Users/admin/none.job", null, null);
			fail("ran a missing job");
		} catch (JobNotFoundException e) {
			// expected
		}
	}

	@Test
	public void valueForAnUnknownParameterIsRefused() throws Exception {
		// The job has no tasks; the submission must be refused because of the value for other
		// alone, and the message must name that parameter.
		createRepositoryJob(services(), "/Users/admin/jobs2", "checked", new ArrayList<ResourceSpecification>());
		try {
			services().getJobExecutionService().submitJobInRepository("/Users/admin/jobs2/checked.job", null,
					Collections.singleton(new ParameterValue("other", "1", ParameterType.CHARACTER)));
			fail("ran with a value for a parameter the job lacks");
		} catch (ValidationException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("other"));
		}
	}
}
