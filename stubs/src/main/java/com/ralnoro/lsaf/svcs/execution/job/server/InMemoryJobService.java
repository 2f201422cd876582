// Stand-in for the platform's job service: a job is its ".job" file, written in the calling user's
// workspace (through the workspace service) and read from there or from the repository (through
// the depot services) in the form of JobFileFormat. Members that nothing calls throw
// UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.execution.job.server;

import com.ralnoro.lsaf.svcs.content.depot.client.DepotFile;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotNode;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotService;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotVersioningService;
import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.resource.client.ResourceService;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceNotFoundException;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceNode;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceService;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemExistsException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.type.client.TypeConstants;
import com.ralnoro.lsaf.svcs.core.utils.client.UriUtils;
import com.ralnoro.lsaf.svcs.core.validation.client.ValidationException;
import com.ralnoro.lsaf.svcs.execution.job.client.Job;
import com.ralnoro.lsaf.svcs.execution.job.client.JobFormatException;
import com.ralnoro.lsaf.svcs.execution.job.client.JobParameter;
import com.ralnoro.lsaf.svcs.execution.job.client.JobService;
import com.ralnoro.lsaf.svcs.execution.job.client.ParameterValue;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.user.client.UserResourceService;

import java.io.IOException;
import java.net.URI;
import java.util.List;

/**
 * Job resources are addressed by URI: "sdd:///path[?version=v]" in the repository,
 * "work:///path" in the calling user's workspace. Jobs are created and saved in the workspace only.
 */
public class InMemoryJobService implements JobService {

	private ResourceService resourceService;
	private DepotService depotService;
	private DepotVersioningService depotVersioningService;
	private WorkspaceService workspaceService;
	private UserResourceService userResourceService;

	public void setResourceService(ResourceService resourceService) {
		this.resourceService = resourceService;
	}

	public void setDepotService(DepotService depotService) {
		this.depotService = depotService;
	}

	public void setDepotVersioningService(DepotVersioningService depotVersioningService) {
		this.depotVersioningService = depotVersioningService;
	}

	public void setWorkspaceService(WorkspaceService workspaceService) {
		this.workspaceService = workspaceService;
	}

	public void setUserResourceService(UserResourceService userResourceService) {
		this.userResourceService = userResourceService;
	}

	/** Whether a job URI names the repository ("sdd:") rather than a workspace ("work:"). */
	static boolean isRepository(String uri) {
		if (uri != null && uri.startsWith("sdd:")) {
			return true;
		}
		if (uri != null && uri.startsWith("work:")) {
			return false;
		}
		throw new IllegalArgumentException("Not a repository or workspace URI: " + uri);
	}

	/** The decoded path of a job URI. */
	static String pathOf(String uri) {
		return UriUtils.getPath(uri);
	}

	/** The version a repository URI names ("?version=1.0"), or null. */
	static String versionOf(String uri) {
		String query = URI.create(uri).getQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("version=") && pair.length() > "version=".length()) {
					return pair.substring("version=".length());
				}
			}
		}
		return null;
	}

	private Workspace workspace() throws ObjectNotFoundException {
		Workspace ws = userResourceService.getCurrentUserWorkspace();
		if (ws == null) {
			throw new ObjectNotFoundException("The current user has no workspace");
		}
		return ws;
	}

	private String readRepository(String path, String version) throws ObjectNotFoundException, JobFormatException,
			IOException {
		DepotNode node = depotService.getByPath(path);
		if (!(node instanceof DepotFile)) {
			throw new JobFormatException("A job must be a file: " + path);
		}
		return version == null ? depotService.getContentsAsString((DepotFile) node)
				: depotVersioningService.getContentsAsStringByVersion((DepotFile) node, version);
	}

	private String readWorkspace(String path) throws ObjectNotFoundException, JobFormatException, IOException {
		WorkspaceNode node;
		try {
			node = workspaceService.getByPath(workspace(), path);
		} catch (WorkspaceItemNotFoundException e) {
			throw new ObjectNotFoundException("The job does not exist in the workspace: " + path, e);
		}
		if (!(node instanceof WorkspaceFile)) {
			throw new JobFormatException("A job must be a file: " + path);
		}
		try {
			return workspaceService.getContentsAsString((WorkspaceFile) node);
		} catch (WorkspaceItemNotFoundException e) {
			throw new ObjectNotFoundException("The job does not exist in the workspace: " + path, e);
		}
	}

	/**
	 * Reads the job file; the job's resource is the file's resource (with its version in the
	 * repository).
	 */
	@Override
	public Job loadJob(Resource _jobResource) throws ObjectNotFoundException, JobFormatException {
		String uri = _jobResource.getUri();
		Resource resource;
		try {
			resource = resourceService.getResource(uri);
		} catch (ResourceNotFoundException e) {
			throw new ObjectNotFoundException("The job does not exist: " + uri, e);
		}
		String content;
		try {
			content = isRepository(uri) ? readRepository(pathOf(uri), versionOf(uri)) : readWorkspace(pathOf(uri));
		} catch (IOException e) {
			throw new IllegalStateException("The job file could not be read: " + uri, e);
		}
		Job job = JobFileFormat.read(content, uri);
		job.setResource(resource);
		return job;
	}

	/**
	 * Writes a new job file in the calling user's workspace. The server passes its create-parents
	 * choice as the third argument; missing folders above the job are made either way, because the
	 * server checks the parent itself when the caller did not ask for parents.
	 */
	@Override
	public Job createJob(Resource _jobResource, Job _job, boolean _initializeResource)
			throws ObjectExistsException, ObjectNotFoundException {
		String uri = _jobResource.getUri();
		if (isRepository(uri)) {
			throw new IllegalArgumentException("Jobs are created in a workspace, not in the repository: " + uri);
		}
		String path = pathOf(uri);
		Workspace ws = workspace();
		try {
			if (workspaceService.existsByPath(ws, path)) {
				throw new ObjectExistsException("A job or file already exists at " + path);
			}
			String parent = path.substring(0, path.lastIndexOf('/'));
			int from = 1;
			while (from <= parent.length()) {
				int end = parent.indexOf('/', from);
				String folder = end < 0 ? parent : parent.substring(0, end);
				if (!workspaceService.existsByPath(ws, folder)) {
					workspaceService.createContainerByPath(ws, folder);
				}
				from = folder.length() + 1;
			}
			workspaceService.createFileWithStringByPath(ws, path, JobFileFormat.write(_job));
		} catch (WorkspaceItemExistsException e) {
			throw new ObjectExistsException(e.getMessage(), e);
		} catch (WorkspaceItemNotFoundException e) {
			throw new ObjectNotFoundException(e.getMessage(), e);
		} catch (IOException e) {
			throw new IllegalStateException("The job file could not be written: " + path, e);
		}
		Job rval = loadOrFail(uri);
		AuditRecorder.record("created", TypeConstants.TYPE_JOB, rval.getResource().getUri(), name(path), path);
		return rval;
	}

	/** Rewrites the job file named by the job's resource, which must be in the workspace. */
	@Override
	public Job saveJob(Job _job) throws ObjectNotFoundException {
		if (_job.getResource() == null || _job.getResource().getUri() == null) {
			throw new IllegalArgumentException("The job to save has no resource");
		}
		String uri = _job.getResource().getUri();
		if (isRepository(uri)) {
			throw new IllegalArgumentException("Jobs are saved in a workspace, not in the repository: " + uri);
		}
		String path = pathOf(uri);
		try {
			workspaceService.updateFileWithStringByPath(workspace(), path, JobFileFormat.write(_job));
		} catch (WorkspaceItemNotFoundException e) {
			throw new ObjectNotFoundException("The job does not exist in the workspace: " + path, e);
		} catch (IOException e) {
			throw new IllegalStateException("The job file could not be written: " + path, e);
		}
		Job rval = loadOrFail(uri);
		AuditRecorder.record("updated", TypeConstants.TYPE_JOB, uri, name(path), path);
		return rval;
	}

	private Job loadOrFail(String uri) throws ObjectNotFoundException {
		try {
			return loadJob(new Resource(uri));
		} catch (JobFormatException e) {
			throw new IllegalStateException("The job just written cannot be read: " + uri, e);
		}
	}

	private static String name(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * Each value must name a parameter of the job, with the parameter's type.
	 * @throws ValidationException otherwise
	 */
	@Override
	public void validateJobParameterValues(List<ParameterValue> _parameterValues, Job _job) {
		if (_parameterValues == null) {
			return;
		}
		for (ParameterValue pv : _parameterValues) {
			JobParameter match = null;
			if (_job.getParameters() != null) {
				for (JobParameter jp : _job.getParameters()) {
					if (jp != null && jp.getName().equals(pv.getName())) {
						match = jp;
						break;
					}
				}
			}
			if (match == null) {
				throw new ValidationException("The job has no parameter named " + pv.getName());
			}
			if (pv.getType() != null && pv.getType() != match.getType()) {
				throw new ValidationException("The parameter " + pv.getName() + " is of type " + match.getType()
						+ ", not " + pv.getType());
			}
		}
	}

	// -------------------------------------------------------------- not used by the API server

	@Override
	public Job createJobWithSASFiles(Resource _jobResource, List<String> _tasks, boolean _initializeResource,
			boolean _mergeTasks) throws ObjectExistsException, ObjectNotFoundException {
		throw new UnsupportedOperationException("createJobWithSASFiles");
	}

	@Override
	public void validateJob(Job _job, String _physicalLocation, boolean _allowLstPathToExist) {
		throw new UnsupportedOperationException("validateJob");
	}
}
