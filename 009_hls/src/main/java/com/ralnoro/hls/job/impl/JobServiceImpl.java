/*
 * Exposes the SDD job API on top of the platform's execution job service and content services:
 * loading, creating and updating jobs in the current user's workspace or in the repository,
 * checking whether a job exists, and reading or writing a runAsOwner attribute on repository
 * nodes. Each public method checks its arguments with AssertionUtils, builds resource references
 * through JobHelper, calls a platform service, converts the result with JobHelper.toAPIJob tagged
 * with a Tree, and maps platform exceptions onto the API's own exceptions. Repository writes pass
 * through the workspace: the job is created or saved there, then checked in, then read back from
 * the repository. Every collaborator is injected through a @Required setter and must be set before
 * any method is used.
 */
package com.ralnoro.hls.job.impl;

import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.job.CreateJobInfo;
import com.ralnoro.hls.job.Job;
import com.ralnoro.hls.job.JobDescriptor.Tree;
import com.ralnoro.hls.job.JobParameter;
import com.ralnoro.hls.job.JobService;
import com.ralnoro.hls.job.exception.JobExistsException;
import com.ralnoro.hls.job.exception.JobFormatException;
import com.ralnoro.hls.job.exception.JobNotFoundException;
import com.ralnoro.hls.job.exception.RepositoryJobCreateException;
import com.ralnoro.hls.resource.ResourceSpecification;
import com.ralnoro.hls.resource.ResourceSpecification.ResourceType;
import com.ralnoro.hls.resource.exception.ResourceNotFoundException;
import com.ralnoro.hls.resource.repository.NewFileCheckinSpecification;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;
import com.ralnoro.hls.resource.repository.VersionType;
import com.ralnoro.hls.resource.repository.exception.AlreadyCheckedoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckinException;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.hls.utils.impl.PathUtils;
import com.ralnoro.hls.utils.impl.UriAndPathUtils;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryNode;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryService;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.BatchCheckinException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckoutException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.resource.client.ResourceService;
import com.ralnoro.lsaf.svcs.content.synchronization.client.CheckinSpecifier;
import com.ralnoro.lsaf.svcs.content.synchronization.client.SynchronizationService;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceService;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.validation.client.ValidationException;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.security.user.client.UserResourceService;
import com.ralnoro.lsaf.svcs.security.user.client.UserService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

/**
 * SDD JobService interface implementation.
 *
 */
public class JobServiceImpl implements JobService {

	/**
	 * Suffix that doGetJobPath appends to a job name that does not already end with it.
	 */
	private static final String SDD_JOB_EXTENSION = ".job";
	
	/**
	 * Written fully qualified because this class implements the API interface that has the same
	 * simple name, JobService.
	 */
	private com.ralnoro.lsaf.svcs.execution.job.client.JobService jobService;
	private SynchronizationService synchronizationService;
	private UserService userService;
	private UserResourceService userResourceService;
	private WorkspaceService workspaceService;
	private ResourceService resourceService;
	private RepositoryResourceService repositoryResourceService;
	private RepositoryService repositoryService;
	
	/**
	 * Shared guard for both CreateJobInfo entry points: info must be non-null, and name and parent
	 * path must contain text. A null output list is allowed, but any output of type FILE is
	 * rejected, because outputs must be container resources.
	 */
	private void doAssertValidJobInfo(CreateJobInfo jobInfo) {
		AssertionUtils.assertNotNull(jobInfo, "Job creation information is required to create job, null or empty value specified");
		AssertionUtils.assertHasText(jobInfo.getJobName(), "Job name is required to create job, null or empty value specified");
		AssertionUtils.assertHasText(jobInfo.getParentPath(), "Job parent path is required to create job, null or empty value specified");
		if (jobInfo.getOutputs() != null) {
			for (ResourceSpecification o : jobInfo.getOutputs()) {
				if (o.getType() == ResourceType.FILE) {
					throw new IllegalArgumentException("Invalid job output specification, container type must be provided for a job output resource.");
				}
			}
		}
	}
		
	/**
	 * Builds a new specification and only reads the argument, so the caller's object is left
	 * unchanged. A null argument yields a spec from the no-argument constructor. When versioning
	 * is enabled, a missing version type becomes MAJOR, and CUSTOM requires a non-blank custom
	 * label. When versioning is disabled, the fields are copied without any check.
	 */
	private NewFileCheckinSpecification doValidateAndSetDefaults(NewFileCheckinSpecification fileCheckinSpec) {
		NewFileCheckinSpecification rval = new NewFileCheckinSpecification();
		if (fileCheckinSpec != null) {
			rval.setEnableVersioning(fileCheckinSpec.isEnableVersioning());
			rval.setCustomVersionValue(fileCheckinSpec.getCustomVersionValue());
			rval.setVersionType(fileCheckinSpec.getVersionType());
			
			if (fileCheckinSpec.isEnableVersioning()) {
				if (fileCheckinSpec.getVersionType() == null) {
					rval.setVersionType(VersionType.MAJOR);
				} else if (fileCheckinSpec.getVersionType() == VersionType.CUSTOM) {
					AssertionUtils.assertHasText(fileCheckinSpec.getCustomVersionValue(), "Invalid file checkin specification, custom version label cannot be a null when version type is CUSTOM");
				}
			}
		}
		return rval;
	}
	
	/**
	 * Resolves the current user through the user service, then that user's workspace through the
	 * user resource service.
	 */
	private Workspace doGetCurrentUserWorkspace() {
		UserDescriptor ud = userService.getCurrentUser();
		Workspace  workspace = userResourceService.getUserWorkspace(ud);
		return workspace; 
	}

	/**
	 * Joins parent and name with exactly one separator and adds the job extension only when it is
	 * missing. For example, "/a/b" with "run" gives "/a/b/run.job", and "/a/b/" with "run.job"
	 * also gives "/a/b/run.job". Nothing else in either part is normalized.
	 */
	private String doGetJobPath(String parentPath, String jobName) {
		String newJobName= jobName;
		if (!newJobName.endsWith(SDD_JOB_EXTENSION))
			newJobName = newJobName.concat(SDD_JOB_EXTENSION);
		
		String rval = parentPath;
		if (!parentPath.endsWith("/"))
			rval = rval.concat("/").concat(newJobName);
		else
			rval = rval.concat(newJobName);
		
		return rval;
	}
	
	/**
	 * Checks in one workspace path. The version type is carried across by enum name, so a name
	 * absent from CheckinSpecifier.VersionType makes valueOf throw IllegalArgumentException before
	 * the try block. The first constructor argument is always false here. A BatchCheckinException
	 * is rethrown as a RepositoryResourceCheckinException that keeps the path and the cause. Any
	 * other failure is turned into whatever handleOtherThrowable returns.
	 */
	private void doCheckinFromWorkspace(Workspace workspace, String path, ResourceCheckinSpecification checkinSpec) throws RepositoryResourceCheckinException {
		CheckinSpecifier checkinSpecifier = 
				new CheckinSpecifier(false, CheckinSpecifier.VersionType.valueOf(checkinSpec.getVersionType().name()), checkinSpec.getCustomVersion());
		List<String> pathsForCheckin = new ArrayList<String>();
		pathsForCheckin.add(path);
		try {
			this.synchronizationService.checkinAllItems(workspace, checkinSpecifier, pathsForCheckin);
		} catch (BatchCheckinException e) {
			throw new RepositoryResourceCheckinException(path, e.getLocalizedMessage(), e.getCause());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}
	
	@Required
	public void setJobService(
			com.ralnoro.lsaf.svcs.execution.job.client.JobService jobService) {
		this.jobService = jobService;
	}
	
	@Required
	public void setSynchronizationService(SynchronizationService synchronizationService) {
		this.synchronizationService = synchronizationService;
	}

	@Required
	public void setResourceService(ResourceService resourceService) {
		this.resourceService = resourceService;
	}

	@Required
	public void setUserService(UserService userService) {
		this.userService = userService;
	}
	
	@Required
	public void setUserResourceService(UserResourceService userResourceService) {
		this.userResourceService = userResourceService;
	}

	@Required
	public void setWorkspaceService(WorkspaceService workspaceService) {
		this.workspaceService = workspaceService;
	}

	@Required
	public void setRepositoryResourceService(RepositoryResourceService repositoryResourceService) {
		this.repositoryResourceService = repositoryResourceService;
	}
	
	@Required
	public void setRepositoryService(RepositoryService service) {
		this.repositoryService = service;
	}
	
	@Override
	public Job getJobInWorkspace(String path)
			throws JobNotFoundException, JobFormatException {
		// A blank path is rejected before any service call.
		AssertionUtils.assertHasText(path, "Job path is required to get job in workspace");
		Job rval = null;
		try {
			// Loads the job from the workspace-tree resource for this path. A missing job becomes
			// JobNotFoundException and a malformed definition becomes the API JobFormatException.
			// Other unchecked failures propagate unchanged.
			rval = JobHelper.toAPIJob(jobService.loadJob(JobHelper.getWorkspaceResourceFromPath(path)), Tree.WORKSPACE);
		} catch (ObjectNotFoundException e) {
			throw new JobNotFoundException("Failed to get the specified job because it does not exist, message=" + e.getMessage());
		} catch (com.ralnoro.lsaf.svcs.execution.job.client.JobFormatException e) {
			throw new JobFormatException("Failed to get the specified job because the job definition is not valid, message=" + e.getMessage());
		}
		return rval;
	}

	@Override
	public Job getJobInRepository(String path, String version) throws JobNotFoundException, JobFormatException {
		AssertionUtils.assertHasText(path, "Job path is required to get job in repository");
		Job rval = null;
		try {
			// Same mapping as the workspace lookup, but it reads the repository resource at the
			// given version and tags the result REPOSITORY. The version is passed to JobHelper as
			// it is; the other methods here pass either a job's own version or null.
			rval = JobHelper.toAPIJob(jobService.loadJob(JobHelper.getRepositoryResourceFromPathAndVersion(path, version)), Tree.REPOSITORY);
		} catch (ObjectNotFoundException e) {
			throw new JobNotFoundException("Failed to get the specified job because it does not exist, message=" + e.getMessage());
		} catch (com.ralnoro.lsaf.svcs.execution.job.client.JobFormatException e) {
			throw new JobFormatException("Failed to get the specified job because the job definition is not valid, message=" + e.getMessage());
		}
		return rval;
	}
	
	@Override
	public Job createJobInWorkspace(String parentPath, String jobName,
			List<ResourceSpecification> tasks, Set<JobParameter> parameters, boolean createParents)
			throws JobExistsException, ResourceNotFoundException {
		
		// These checks reject blank arguments before the CreateJobInfo is built; the delegate
		// repeats them through doAssertValidJobInfo.
		AssertionUtils.assertHasText(jobName, "Job name  is required to create job in workspace, null or empty value specified");
		AssertionUtils.assertHasText(parentPath, "Parent location  is required to create job in workspace, null or empty value specified");
		
		CreateJobInfo jobInfo = new CreateJobInfo();
		jobInfo.setCreateParents(createParents);
		jobInfo.setJobName(jobName);;
		jobInfo.setParameters(parameters);
		jobInfo.setParentPath(parentPath);
		jobInfo.setTasks(tasks);
		// This overload always asks for versioned MAJOR check-ins of output files, with no custom
		// label.
		jobInfo.setOutputFileCheckinSpec(new NewFileCheckinSpecification(true, VersionType.MAJOR, null));
		
		return createJobInWorkspace(jobInfo);
	}

	@Override
	public Job createJobInWorkspace(CreateJobInfo jobInfo)
			throws JobExistsException, ResourceNotFoundException {
		
		this.doAssertValidJobInfo(jobInfo);
		Job rval = null;

		// Only the parent path is checked for legality here; the job name is only tested for text.
		PathUtils.assertWorkspacePathIsLegal(jobInfo.getParentPath());
		
		String jobPath = doGetJobPath(jobInfo.getParentPath(), jobInfo.getJobName());
		// File parameters are validated against the final job path, so the path must be computed
		// first.
		JobHelper.validateJobParameters(jobInfo.getParameters());
		JobHelper.validateFileParameters(jobPath, jobInfo);
		
		String parentUri = JobHelper.getWorkspaceResourceFromPath(jobInfo.getParentPath()).getUri();
		// The parent must already exist in the workspace unless createParents is set, in which
		// case the job service is asked to create the missing folders.
		if (!resourceService.exists(parentUri) && !jobInfo.isCreateParents()) {
			throw new ResourceNotFoundException(null, "Workspace resource does not exist, path=" + jobInfo.getParentPath());
		}
		
		if (jobInfo.getOutputFileCheckinSpec() == null) {
			// This default is written onto the caller's CreateJobInfo, which is also what
			// JobHelper.toJob converts below.
			jobInfo.setOutputFileCheckinSpec(new NewFileCheckinSpecification(true, VersionType.MAJOR, null));
		}
		
		try {
			rval = JobHelper.toAPIJob(
					jobService.createJob(JobHelper.getWorkspaceResourceFromPath(jobPath),
							             JobHelper.toJob(jobInfo), jobInfo.isCreateParents()),
					Tree.WORKSPACE);
		} catch (ObjectNotFoundException e) {
			throw new ResourceNotFoundException(null, "Failed to create job because the specified parent resource does not exist, message=" + e.getMessage());
		} catch (ObjectExistsException e) {
			throw new JobExistsException("Job create failed because another job with the same name already exists, message =" + e.getMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	@Override
	public Job createJobInWorkspaceAndRepository(CreateJobInfo jobInfo,
			NewFileCheckinSpecification jobCheckinSpec)
			throws JobExistsException, ResourceNotFoundException, RepositoryJobCreateException {	
		
		// Same guard as the workspace-only create. After it, both check-in specs are normalized,
		// and the caller's output spec is replaced by the normalized copy.
		this.doAssertValidJobInfo(jobInfo);
		
		NewFileCheckinSpecification newJobCheckinSpec = doValidateAndSetDefaults(jobCheckinSpec);
		jobInfo.setOutputFileCheckinSpec(doValidateAndSetDefaults(jobInfo.getOutputFileCheckinSpec()));
		Job rval = null;

		PathUtils.assertWorkspacePathIsLegal(jobInfo.getParentPath());
		
		doGetCurrentUserWorkspace();

		String jobPath = doGetJobPath(jobInfo.getParentPath(), jobInfo.getJobName());
		JobHelper.validateJobParameters(jobInfo.getParameters());
		JobHelper.validateFileParameters(jobPath, jobInfo);
		
		// The parent is checked in the repository tree, where the job will end up, even though the
		// job is first written to the workspace.
		String parentUri = JobHelper.getRepositoryResourceFromPathAndVersion(jobInfo.getParentPath(), null).getUri();
		if (!resourceService.exists(parentUri) && !jobInfo.isCreateParents()) {
			throw new ResourceNotFoundException(null, "Repository resource does not exist, path=" + jobInfo.getParentPath());
		}
		
		try {
			// Workspace
			com.ralnoro.lsaf.svcs.execution.job.client.Job jobInWorkspace = 
					jobService.createJob(JobHelper.getWorkspaceResourceFromPath(jobPath), 
							             JobHelper.toJob(jobInfo), 
							             jobInfo.isCreateParents());
			
			// The path is rebuilt from the URI the job service actually assigned, so the check-in
			// targets the resource that was created rather than the computed path.
			jobPath = UriAndPathUtils.getPath(jobInWorkspace.getResource().getUri());
			rval = JobHelper.toAPIJob(jobInWorkspace, Tree.WORKSPACE);
			
			// Repository
			ResourceCheckinSpecification checkinSpec = null;
			// A check-in spec is built only when versioning is enabled, and the custom label is
			// kept only for CUSTOM versions. Otherwise null is passed together with the false
			// versioning flag.
			if (newJobCheckinSpec.isEnableVersioning()) {
				checkinSpec = new ResourceCheckinSpecification(null, newJobCheckinSpec.getVersionType(), newJobCheckinSpec.getVersionType() == VersionType.CUSTOM ? newJobCheckinSpec.getCustomVersionValue() : null);
			}
			
			this.repositoryResourceService.markForAddAndCheckinFileFromWorkspace(jobPath, newJobCheckinSpec.isEnableVersioning(), checkinSpec);
			// Reads the job back from the repository to confirm the check-in. If it is not found,
			// the failure is reported as a RepositoryJobCreateException rather than a missing job.
			rval = this.getJobInRepository(rval.getPath(), rval.getVersion());
			
		} catch (ObjectNotFoundException e) {
			throw new ResourceNotFoundException(null, "Failed to create job because the specified parent resource does not exist, message=" + e.getMessage());
		} catch (ObjectExistsException e) {
			throw new JobExistsException("Job create failed because another job with the same name already exists, message =" + e.getMessage());
		} catch (JobNotFoundException e) {
			throw new RepositoryJobCreateException("Failed to create job in the repository because there was a problem with adding the job resource into the repository");
		} catch (RepositoryResourceCheckinException e) {
			throw new RepositoryJobCreateException("Failed to create job in the repository. " + e.getLocalizedMessage());
		} catch (Throwable t) {
			// Anything unmapped is converted with a message that names the repository step.
			throw CommonConversionUtils.handleOtherThrowable("Failed to create job in the repository", t);
		}
	
		return rval;
	}

	@Override
	public Job updateJobInRepository(Job job,
			ResourceCheckinSpecification checkinSpec)
			throws JobNotFoundException, AlreadyCheckedoutException {
		// The job must carry a non-blank path, because checkout, check-in and the final read-back
		// all use it.
		AssertionUtils.assertNotNull(job, "Job is required to update job in the repository, null object specified");
		AssertionUtils.assertHasText(job.getPath(), "Job path is required in an update job request, null or empty value specified");
		
		// When no spec is given, a ResourceCheckinSpecification built with its single-String
		// constructor is used instead.
		ResourceCheckinSpecification newCheckinSpec = new ResourceCheckinSpecification("");
		if (checkinSpec != null) {
			newCheckinSpec = checkinSpec;
		}
		
		Job rval = null;
		JobHelper.validateJobParameters(job.getParameters());
		JobHelper.validateFileParameters(job);
		
		// The same workspace is used for checkout and check-in, so both steps act on the current
		// user's copy.
		Workspace workspace = doGetCurrentUserWorkspace();
		
		try {
			
			// Checkout
			this.synchronizationService.checkout(workspace, job.getPath());
		    
			// Save
			rval = JobHelper.toAPIJob(jobService.saveJob(JobHelper.toJob(job)), Tree.REPOSITORY);
			// Check-in runs only after a successful save. If checkout fails, nothing is saved or
			// checked in.
			doCheckinFromWorkspace(workspace, job.getPath(), newCheckinSpec);
			// Reads back the repository job with a null version. The converted save result above
			// is replaced by this value.
			rval = this.getJobInRepository(job.getPath(), null);
			
		} catch (WorkspaceItemNotFoundException e) {
			throw new JobNotFoundException("Failed to update job because the specified job does not exist, message=" + e.getMessage());
		} catch (CheckoutException e) {
			throw new AlreadyCheckedoutException("Failed to update job because the specified job is already checked out, message=" + e.getMessage());
		} catch (com.ralnoro.lsaf.svcs.content.repository.client.exception.AlreadyCheckedoutException e) {
			throw new AlreadyCheckedoutException("Failed to update job because the specified job is already checked out, message=" + e.getMessage());
		} catch (RepositoryItemNotFoundException e) {
			throw new JobNotFoundException("Failed to update job because the specified job does not exist, message=" + e.getMessage());
		} catch (ObjectNotFoundException e) {
			throw new JobNotFoundException("Failed to update job because the specified job does not exist, message=" + e.getMessage());
		}	
		catch (RepositoryResourceCheckinException e) {
			// A failed check-in is not mapped to an API exception; it goes through
			// handleOtherThrowable with an explanatory message.
			throw CommonConversionUtils.handleOtherThrowable("Failed to update the job because it could not be checked in.", e);
		}
		catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		
		return rval;
	}

	@Override
	public Job updateJobInWorkspace(Job job)
			throws JobNotFoundException {
		AssertionUtils.assertNotNull(job, "Job  is required to update job in workspace, null object specified");
		AssertionUtils.assertHasText(job.getPath(), "Job path is required in an update job request, null or empty value specified");
		Job rval = null;
		
		JobHelper.validateJobParameters(job.getParameters());
		JobHelper.validateFileParameters(job);
		try {
			// Saves the converted job and tags the result WORKSPACE. Only a missing job is mapped;
			// every other failure goes through handleOtherThrowable.
			rval = JobHelper.toAPIJob(jobService.saveJob(JobHelper.toJob(job)), Tree.WORKSPACE);
		} catch (ObjectNotFoundException e) {
			throw new JobNotFoundException("Failed to update job because the specified job does not exist, message=" + e.getMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	@Override
	public boolean jobExistsInWorkspace(String path) {
		AssertionUtils.assertHasText(path, "Job path is required to check if it exists in the user's workspace, null or empty value specified");
		boolean rval =  false;
		try {
			// Looking up the workspace happens inside the try block, so a failure to resolve the
			// user or workspace is also converted by handleOtherThrowable.
			Workspace workspace = doGetCurrentUserWorkspace();
			rval = this.workspaceService.existsByPath(workspace, path);
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	@Override
	public boolean jobExistsInRepository(String path) {
		AssertionUtils.assertHasText(path, "Job path is required to check if it exists in the repository, null or empty value specified");
		boolean rval = false;
		try {
			// Existence is checked on the repository URI that PathUtils builds from the path.
			rval = this.resourceService.exists(PathUtils.makeRepositoryURIStringFromPath(path));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	@Override
	public void setRunAsOwner(Job job, boolean value)
			throws JobNotFoundException {
		AssertionUtils.assertNotNull(job, "Job parameter is invalid, null object specified");
		// Only repository-tree jobs are accepted, so a workspace job is rejected before any
		// repository lookup.
		if (job.getTree() != Tree.REPOSITORY) {
			throw new IllegalArgumentException("RunAsOwner value can only be set on repository job.");
		}
		if (job.getTree() != Tree.REPOSITORY) {
			throw new IllegalArgumentException("RunAsOwner value can only be set on repository job.");
		}
		try {
			RepositoryNode node = this.repositoryService.getByPath(job.getPath());
			// The flag is stored as a Boolean attribute named runAsOwner, the same name and type
			// that getRunAsOwner requires. The node change is persisted by the update call that
			// follows.
			node.setAttribute("runAsOwner", Boolean.valueOf(value));
			this.repositoryService.update(node);
		} catch (RepositoryItemNotFoundException e) {
			throw new JobNotFoundException(e.getMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public boolean getRunAsOwner(Job job) throws JobNotFoundException {
		AssertionUtils.assertNotNull(job, "Job parameter is invalid, null object specified");
		// Like the setter, this only accepts jobs from the repository tree.
		if (job.getTree() != Tree.REPOSITORY) {
			throw new IllegalArgumentException("RunAsOwner value can only be set on repository job.");
		}
		if (job.getTree() != Tree.REPOSITORY) {
			throw new IllegalArgumentException("The runAsOwner value is only meaningful on a repository job.");
		}
		try {
			RepositoryNode node = this.repositoryService.getByPath(job.getPath());
			Attribute val = node.getAttribute("runAsOwner");
			// An absent or non-Boolean attribute raises ValidationException inside the try block,
			// so the caller receives the result of handleOtherThrowable rather than a
			// ValidationException. Only a missing node is mapped to JobNotFoundException.
			if (val == null) {
				throw new ValidationException("runAsOwner value not set on job " + job.getPath());
			}
			if (!(val.getValue() instanceof Boolean)) {
				throw new ValidationException("runAsOwner value set to non-booloean value on job " + job.getPath());
			}
			Boolean retVal = (Boolean) val.getValue();
			return retVal.booleanValue();

		} catch (RepositoryItemNotFoundException e) {
			throw new JobNotFoundException(e.getMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

}
