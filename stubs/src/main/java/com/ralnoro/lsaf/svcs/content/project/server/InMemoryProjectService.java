// Stand-in for the platform's project service: keeps, in memory, the projects of the server's
// organization with their identifiers, names, attributes, leads, states and state comments. Each
// project has its folder at /<organization>/<project> in the repository and a "Files" depot
// folder in it, made, renamed and deleted through the depot service; the folder's identifier is
// the project's. A project starts in state DEV; setting its state can pass the state on to its
// analyses; deleting it deletes its analyses. Members that nothing calls throw
// UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.content.project.server;

import com.ralnoro.lsaf.svcs.content.analysis.client.Analysis;
import com.ralnoro.lsaf.svcs.content.analysis.client.AnalysisDescriptor;
import com.ralnoro.lsaf.svcs.content.analysis.client.AnalysisService;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotService;
import com.ralnoro.lsaf.svcs.content.organization.client.OrganizationDescriptor;
import com.ralnoro.lsaf.svcs.content.organization.client.OrganizationService;
import com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException;
import com.ralnoro.lsaf.svcs.content.organization.server.ContentFolders;
import com.ralnoro.lsaf.svcs.content.project.client.Project;
import com.ralnoro.lsaf.svcs.content.project.client.ProjectDescriptor;
import com.ralnoro.lsaf.svcs.content.project.client.ProjectService;
import com.ralnoro.lsaf.svcs.content.project.client.ProjectStateResults;
import com.ralnoro.lsaf.svcs.content.project.client.ProjectStateResults.ChildStateResults;
import com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectExistsException;
import com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException;
import com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectRenameException;
import com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectStateException;
import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.core.common.client.Stateable;
import com.ralnoro.lsaf.svcs.core.validation.client.ValidationException;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps projects by identifier, in the order they were made; every project handed out is a copy.
 */
public class InMemoryProjectService implements ProjectService {

	private final Map<String, Project> projects = new LinkedHashMap<String, Project>();

	private OrganizationService organizationService;
	private AnalysisService analysisService;
	private ContentFolders folders;

	public void setOrganizationService(OrganizationService organizationService) {
		this.organizationService = organizationService;
	}

	public void setAnalysisService(AnalysisService analysisService) {
		this.analysisService = analysisService;
	}

	public void setDepotService(DepotService depotService) {
		this.folders = new ContentFolders(depotService);
	}

	// ----------------------------------------------------------------------------- helpers

	/**
	 * Gives the organization that the descriptor names by its identifier.
	 */
	private OrganizationDescriptor organization(OrganizationDescriptor od) throws OrganizationNotFoundException {
		OrganizationDescriptor o = organizationService.getOrganizationDescriptor();
		if (od == null || !o.getIdentifier().equals(od.getIdentifier())) {
			throw new OrganizationNotFoundException("No organization has the identifier "
					+ (od == null ? null : od.getIdentifier()));
		}
		return o;
	}

	private Project find(String identifier) throws ProjectNotFoundException {
		Project p = identifier == null ? null : projects.get(identifier);
		if (p == null) {
			throw new ProjectNotFoundException("No project has the identifier " + identifier);
		}
		return p;
	}

	private Project findByName(OrganizationDescriptor od, String name) throws ProjectNotFoundException {
		for (Project p : projects.values()) {
			if (od != null && p.getContext().getIdentifier().equals(od.getIdentifier()) && p.getName().equals(name)) {
				return p;
			}
		}
		throw new ProjectNotFoundException("No project is named " + name + " in the organization");
	}

	private boolean exists(OrganizationDescriptor od, String name) {
		try {
			findByName(od, name);
			return true;
		} catch (ProjectNotFoundException e) {
			return false;
		}
	}

	private static void checkName(String name) {
		if (name == null || name.trim().isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
			throw new ValidationException("A project name must have text, no slash and not begin with '.': " + name);
		}
	}

	private static Project copy(Project p) {
		Project rval = new Project(p.getName());
		rval.setIdentifier(p.getIdentifier());
		rval.setPath(p.getPath());
		rval.setAttributes(ContentFolders.copy(p.getAttributes()));
		OrganizationDescriptor context = new OrganizationDescriptor(p.getContext().getName());
		context.setIdentifier(p.getContext().getIdentifier());
		context.setPath(p.getContext().getPath());
		rval.setContext(context);
		rval.setState(p.getState());
		rval.setStateComment(p.getStateComment());
		rval.setLead(p.getLead());
		return rval;
	}

	private static ProjectDescriptor descriptor(Project p) {
		ProjectDescriptor rval = new ProjectDescriptor(p.getName());
		rval.setIdentifier(p.getIdentifier());
		rval.setPath(p.getPath());
		rval.setAttributes(ContentFolders.copy(p.getAttributes()));
		return rval;
	}

	private static List<Attribute> folderAttributes(Project p) {
		return ContentFolders.folderAttributes(p.getAttributes(), p.getLead(), p.getState(), p.getStateComment());
	}

	private static void audit(String action, Project p) {
		AuditRecorder.record(action, p.getObjectType(), p.getIdentifier(), p.getName(), p.getPath());
	}

	// ----------------------------------------------------------------------------- create, change

	/**
	 * Makes the project in the organization, with its folders; the lead is the given one or the
	 * current user, the state the given one or DEV.
	 */
	@Override
	public Project createProject(OrganizationDescriptor organization, Project project)
			throws OrganizationNotFoundException, ProjectExistsException {
		synchronized (ContentFolders.LOCK) {
			OrganizationDescriptor o = organization(organization);
			String name = project == null ? null : project.getName();
			checkName(name);
			String path = ContentFolders.childPath(o.getPath(), name);
			if (exists(o, name) || folders.exists(path)) {
				throw new ProjectExistsException("A project or folder named " + name + " exists in " + o.getPath());
			}
			Project p = new Project(name);
			p.setContext(o);
			p.setPath(path);
			p.setLead(project.getLead() != null && !project.getLead().trim().isEmpty() ? project.getLead()
					: ContentFolders.currentUserId());
			p.setState(project.getState() != null ? project.getState() : Stateable.State.DEV);
			p.setStateComment(project.getStateComment());
			p.setAttributes(ContentFolders.stamp(project.getAttributes(), null));
			p.setIdentifier(folders.create(o.getPath(), name, Project.OBJECT_TYPE, folderAttributes(p), true)
					.getIdentifier());
			projects.put(p.getIdentifier(), p);
			audit("created", p);
			return copy(p);
		}
	}

	/**
	 * Sets the attributes (when given) and the lead (when given); name and state change through
	 * renameProject and setProjectState.
	 */
	@Override
	public Project updateProject(Project project) throws ProjectNotFoundException {
		synchronized (ContentFolders.LOCK) {
			Project p = find(project == null ? null : project.getIdentifier());
			if (project.getAttributes() != null) {
				p.setAttributes(ContentFolders.stamp(project.getAttributes(), p.getAttributes()));
			}
			boolean leadChanged = project.getLead() != null && !project.getLead().trim().isEmpty()
					&& !project.getLead().equals(p.getLead());
			if (leadChanged) {
				p.setLead(project.getLead());
			}
			folders.setAttributes(p.getPath(), folderAttributes(p));
			audit("updated", p);
			if (leadChanged) {
				audit("leadChanged", p);
			}
			return copy(p);
		}
	}

	@Override
	public Project renameProject(Project project, String newProjectName)
			throws ProjectNotFoundException, ProjectRenameException {
		synchronized (ContentFolders.LOCK) {
			Project p = find(project == null ? null : project.getIdentifier());
			try {
				checkName(newProjectName);
			} catch (ValidationException e) {
				throw new ProjectRenameException(e.getMessage());
			}
			if (newProjectName.equals(p.getName())) {
				return copy(p);
			}
			String newPath = ContentFolders.childPath(p.getContext().getPath(), newProjectName);
			if (exists(p.getContext(), newProjectName) || folders.exists(newPath)) {
				throw new ProjectRenameException("A project or folder named " + newProjectName + " exists in "
						+ p.getContext().getPath());
			}
			folders.rename(p.getPath(), newProjectName);
			p.setName(newProjectName);
			p.setPath(newPath);
			p.setAttributes(ContentFolders.stamp(p.getAttributes(), p.getAttributes()));
			folders.setAttributes(p.getPath(), folderAttributes(p));
			audit("renamed", p);
			return copy(p);
		}
	}

	/**
	 * Deletes the project's folders with all they hold (refused, with no change, while a file in
	 * them is checked out or locked by another user), then its analyses and the project. The
	 * repository's audit row for the deleted folder is the project's.
	 *
	 * @return the identifier of the deleted project
	 */
	@Override
	public List<String> deleteProject(ProjectDescriptor projectDescriptor) throws ProjectNotFoundException {
		synchronized (ContentFolders.LOCK) {
			Project p = find(projectDescriptor == null ? null : projectDescriptor.getIdentifier());
			folders.delete(p.getPath());
			try {
				for (AnalysisDescriptor ad : analysisService.getAnalysisDescriptorsByProject(descriptor(p))) {
					analysisService.deleteAnalysis(ad);
				}
			} catch (AbstractCheckedException e) {
				throw new IllegalStateException("The analyses of project " + p.getName() + " could not be deleted: "
						+ e.getMessage(), e);
			}
			projects.remove(p.getIdentifier());
			List<String> rval = new ArrayList<String>();
			rval.add(p.getIdentifier());
			return rval;
		}
	}

	/**
	 * Sets the state and state comment of the project and, when asked, of each of its analyses.
	 */
	@Override
	public ProjectStateResults setProjectState(ProjectDescriptor projectDescriptor, Stateable.State newState,
			String comment, boolean inheritToChildren) throws ProjectNotFoundException, ProjectStateException {
		synchronized (ContentFolders.LOCK) {
			Project p = find(projectDescriptor == null ? null : projectDescriptor.getIdentifier());
			if (newState == null) {
				throw new ProjectStateException("A state is required to set the state of project " + p.getName());
			}
			ProjectStateResults results = new ProjectStateResults();
			if (inheritToChildren) {
				try {
					for (Analysis a : analysisService.getAnalysesByProject(descriptor(p))) {
						analysisService.setAnalysisState(a, newState, comment, false);
						results.getChildResults().add(new ChildStateResults(a.getPath(), a.getState(), newState));
					}
				} catch (AbstractCheckedException e) {
					throw new ProjectStateException("The state of the analyses of project " + p.getName()
							+ " could not be set: " + e.getMessage(), e);
				}
			}
			p.setState(newState);
			p.setStateComment(comment);
			p.setAttributes(ContentFolders.stamp(p.getAttributes(), p.getAttributes()));
			folders.setAttributes(p.getPath(), folderAttributes(p));
			audit("stateChanged", p);
			results.setProject(copy(p));
			return results;
		}
	}

	// ----------------------------------------------------------------------------- read

	@Override
	public boolean projectExists(OrganizationDescriptor orgDescriptor, String projectName) {
		synchronized (ContentFolders.LOCK) {
			return exists(orgDescriptor, projectName);
		}
	}

	@Override
	public Project getProjectByIdentifier(String identifier) throws ProjectNotFoundException {
		synchronized (ContentFolders.LOCK) {
			return copy(find(identifier));
		}
	}

	@Override
	public Project getProjectByName(OrganizationDescriptor orgDescriptor, String projectName)
			throws ProjectNotFoundException {
		synchronized (ContentFolders.LOCK) {
			return copy(findByName(orgDescriptor, projectName));
		}
	}

	@Override
	public ProjectDescriptor getProjectDescriptorByIdentifier(String identifier) throws ProjectNotFoundException {
		synchronized (ContentFolders.LOCK) {
			return descriptor(find(identifier));
		}
	}

	@Override
	public ProjectDescriptor getProjectDescriptorByName(OrganizationDescriptor orgDescriptor, String projectName)
			throws ProjectNotFoundException {
		synchronized (ContentFolders.LOCK) {
			return descriptor(findByName(orgDescriptor, projectName));
		}
	}

	@Override
	public List<ProjectDescriptor> getProjectDescriptorsByOrganization(OrganizationDescriptor orgDescriptor)
			throws OrganizationNotFoundException {
		synchronized (ContentFolders.LOCK) {
			OrganizationDescriptor o = organization(orgDescriptor);
			List<ProjectDescriptor> rval = new ArrayList<ProjectDescriptor>();
			for (Project p : projects.values()) {
				if (p.getContext().getIdentifier().equals(o.getIdentifier())) {
					rval.add(descriptor(p));
				}
			}
			return rval;
		}
	}

	@Override
	public List<Project> getProjectsByOrganization(OrganizationDescriptor organizationDescriptor)
			throws OrganizationNotFoundException {
		synchronized (ContentFolders.LOCK) {
			OrganizationDescriptor o = organization(organizationDescriptor);
			List<Project> rval = new ArrayList<Project>();
			for (Project p : projects.values()) {
				if (p.getContext().getIdentifier().equals(o.getIdentifier())) {
					rval.add(copy(p));
				}
			}
			return rval;
		}
	}

	// ----------------------------------------------------------------------------- not used

	@Override
	public Project createProjectByName(OrganizationDescriptor organization, String name, String description) {
		throw new UnsupportedOperationException("createProjectByName");
	}

	@Override
	public List<Project> createProjects(OrganizationDescriptor organization, List<Project> projects) {
		throw new UnsupportedOperationException("createProjects");
	}

	@Override
	public List<Project> updateProjects(List<Project> projects) {
		throw new UnsupportedOperationException("updateProjects");
	}

	@Override
	public List<String> deleteProjects(List<? extends ProjectDescriptor> projectDescriptor) {
		throw new UnsupportedOperationException("deleteProjects");
	}

	@Override
	public List<ProjectDescriptor> getProjectDescriptorsByIdentifiers(List<String> projectIds) {
		throw new UnsupportedOperationException("getProjectDescriptorsByIdentifiers");
	}

	@Override
	public List<Project> getProjectsByIdentifiers(List<String> projectIds) {
		throw new UnsupportedOperationException("getProjectsByIdentifiers");
	}
}
