// Stand-in for the platform's analysis service: keeps, in memory, the analyses of the projects
// with their identifiers, names, attributes, leads, states and state comments. Each analysis has
// its folder at /<organization>/<project>/<analysis> in the repository and a "Files" depot folder
// in it, made, renamed and deleted through the depot service; the folder's identifier is the
// analysis's. An analysis starts in state DEV. Members that nothing calls throw
// UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.content.analysis.server;

import com.ralnoro.lsaf.svcs.content.analysis.client.Analysis;
import com.ralnoro.lsaf.svcs.content.analysis.client.AnalysisDescriptor;
import com.ralnoro.lsaf.svcs.content.analysis.client.AnalysisService;
import com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisExistsException;
import com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisNotFoundException;
import com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisRenameException;
import com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisStateException;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotService;
import com.ralnoro.lsaf.svcs.content.organization.server.ContentFolders;
import com.ralnoro.lsaf.svcs.content.project.client.ProjectDescriptor;
import com.ralnoro.lsaf.svcs.content.project.client.ProjectService;
import com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.core.common.client.Stateable;
import com.ralnoro.lsaf.svcs.core.validation.client.ValidationException;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps analyses by identifier, in the order they were made, each with the identifier of its
 * project; its path and project are read from the project service. Every analysis handed out is a
 * copy.
 */
public class InMemoryAnalysisService implements AnalysisService {

	private final Map<String, Analysis> analyses = new LinkedHashMap<String, Analysis>();

	private ProjectService projectService;
	private ContentFolders folders;

	public void setProjectService(ProjectService projectService) {
		this.projectService = projectService;
	}

	public void setDepotService(DepotService depotService) {
		this.folders = new ContentFolders(depotService);
	}

	// ----------------------------------------------------------------------------- helpers

	private Analysis find(String identifier) throws AnalysisNotFoundException {
		Analysis a = identifier == null ? null : analyses.get(identifier);
		if (a == null) {
			throw new AnalysisNotFoundException("No analysis has the identifier " + identifier);
		}
		return a;
	}

	private Analysis findByName(String projectIdentifier, String name) throws AnalysisNotFoundException {
		for (Analysis a : analyses.values()) {
			if (a.getContext().getIdentifier().equals(projectIdentifier) && a.getName().equals(name)) {
				return a;
			}
		}
		throw new AnalysisNotFoundException("No analysis is named " + name + " in the project");
	}

	private boolean exists(String projectIdentifier, String name) {
		try {
			findByName(projectIdentifier, name);
			return true;
		} catch (AnalysisNotFoundException e) {
			return false;
		}
	}

	private static void checkName(String name) {
		if (name == null || name.trim().isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
			throw new ValidationException("An analysis name must have text, no slash and not begin with '.': " + name);
		}
	}

	/**
	 * Gives the project that the descriptor names by its identifier.
	 */
	private ProjectDescriptor project(ProjectDescriptor pd) throws ProjectNotFoundException {
		return projectService.getProjectDescriptorByIdentifier(pd == null ? null : pd.getIdentifier());
	}

	/**
	 * Gives the project of a kept analysis, which exists while the analysis does.
	 */
	private ProjectDescriptor projectOf(Analysis a) {
		try {
			return projectService.getProjectDescriptorByIdentifier(a.getContext().getIdentifier());
		} catch (ProjectNotFoundException e) {
			throw new IllegalStateException("The project of analysis " + a.getName() + " is gone", e);
		}
	}

	private String pathOf(Analysis a) {
		return ContentFolders.childPath(projectOf(a).getPath(), a.getName());
	}

	private Analysis copy(Analysis a) {
		ProjectDescriptor project = projectOf(a);
		Analysis rval = new Analysis(a.getName());
		rval.setIdentifier(a.getIdentifier());
		rval.setPath(ContentFolders.childPath(project.getPath(), a.getName()));
		rval.setAttributes(ContentFolders.copy(a.getAttributes()));
		rval.setContext(project);
		rval.setState(a.getState());
		rval.setStateComment(a.getStateComment());
		rval.setLead(a.getLead());
		return rval;
	}

	private AnalysisDescriptor descriptor(Analysis a) {
		AnalysisDescriptor rval = new AnalysisDescriptor(a.getName());
		rval.setIdentifier(a.getIdentifier());
		rval.setPath(pathOf(a));
		rval.setAttributes(ContentFolders.copy(a.getAttributes()));
		return rval;
	}

	private static List<Attribute> folderAttributes(Analysis a) {
		return ContentFolders.folderAttributes(a.getAttributes(), a.getLead(), a.getState(), a.getStateComment());
	}

	private void audit(String action, Analysis a) {
		AuditRecorder.record(action, a.getObjectType(), a.getIdentifier(), a.getName(), pathOf(a));
	}

	// ----------------------------------------------------------------------------- create, change

	/**
	 * Makes the analysis in the project, with its folders; the lead is the given one or the
	 * current user, the state the given one or DEV.
	 */
	@Override
	public Analysis createAnalysis(ProjectDescriptor project, Analysis analysis)
			throws ProjectNotFoundException, AnalysisExistsException {
		synchronized (ContentFolders.LOCK) {
			ProjectDescriptor p = project(project);
			String name = analysis == null ? null : analysis.getName();
			checkName(name);
			String path = ContentFolders.childPath(p.getPath(), name);
			if (exists(p.getIdentifier(), name) || folders.exists(path)) {
				throw new AnalysisExistsException("An analysis or folder named " + name + " exists in " + p.getPath(),
						null);
			}
			Analysis a = new Analysis(name);
			ProjectDescriptor context = new ProjectDescriptor();
			context.setIdentifier(p.getIdentifier());
			a.setContext(context);
			a.setLead(analysis.getLead() != null && !analysis.getLead().trim().isEmpty() ? analysis.getLead()
					: ContentFolders.currentUserId());
			a.setState(analysis.getState() != null ? analysis.getState() : Stateable.State.DEV);
			a.setStateComment(analysis.getStateComment());
			a.setAttributes(ContentFolders.stamp(analysis.getAttributes(), null));
			a.setIdentifier(folders.create(p.getPath(), name, Analysis.OBJECT_TYPE, folderAttributes(a), true)
					.getIdentifier());
			analyses.put(a.getIdentifier(), a);
			audit("created", a);
			return copy(a);
		}
	}

	/**
	 * Sets the attributes (when given) and the lead (when given); name and state change through
	 * renameAnalysis and setAnalysisState.
	 */
	@Override
	public Analysis updateAnalysis(Analysis analysis) throws AnalysisNotFoundException {
		synchronized (ContentFolders.LOCK) {
			Analysis a = find(analysis == null ? null : analysis.getIdentifier());
			if (analysis.getAttributes() != null) {
				a.setAttributes(ContentFolders.stamp(analysis.getAttributes(), a.getAttributes()));
			}
			boolean leadChanged = analysis.getLead() != null && !analysis.getLead().trim().isEmpty()
					&& !analysis.getLead().equals(a.getLead());
			if (leadChanged) {
				a.setLead(analysis.getLead());
			}
			folders.setAttributes(pathOf(a), folderAttributes(a));
			audit("updated", a);
			if (leadChanged) {
				audit("leadChanged", a);
			}
			return copy(a);
		}
	}

	@Override
	public Analysis renameAnalysis(AnalysisDescriptor analysis, String name)
			throws AnalysisNotFoundException, AnalysisRenameException {
		synchronized (ContentFolders.LOCK) {
			Analysis a = find(analysis == null ? null : analysis.getIdentifier());
			try {
				checkName(name);
			} catch (ValidationException e) {
				throw new AnalysisRenameException(e.getMessage());
			}
			if (name.equals(a.getName())) {
				return copy(a);
			}
			ProjectDescriptor p = projectOf(a);
			if (exists(p.getIdentifier(), name) || folders.exists(ContentFolders.childPath(p.getPath(), name))) {
				throw new AnalysisRenameException("An analysis or folder named " + name + " exists in " + p.getPath());
			}
			folders.rename(pathOf(a), name);
			a.setName(name);
			a.setAttributes(ContentFolders.stamp(a.getAttributes(), a.getAttributes()));
			folders.setAttributes(pathOf(a), folderAttributes(a));
			audit("renamed", a);
			return copy(a);
		}
	}

	/**
	 * Deletes the analysis and its folders (which are already gone when its project's folders were
	 * deleted). The repository's audit row for the deleted folder is the analysis's; with the
	 * folders already gone, the analysis writes its own.
	 *
	 * @return the paths of the files deleted with the folders
	 */
	@Override
	public List<String> deleteAnalysis(AnalysisDescriptor analysis) throws AnalysisNotFoundException {
		synchronized (ContentFolders.LOCK) {
			Analysis a = find(analysis == null ? null : analysis.getIdentifier());
			String path = pathOf(a);
			List<String> rval;
			if (folders.exists(path)) {
				rval = folders.delete(path);
			} else {
				rval = new ArrayList<String>();
				audit("deleted", a);
			}
			analyses.remove(a.getIdentifier());
			return rval;
		}
	}

	/**
	 * Sets the state of the analysis; the third argument is the comment of the change.
	 */
	@Override
	public Analysis setAnalysisState(AnalysisDescriptor analysis, Stateable.State state, String openState,
			boolean preTag) throws AnalysisNotFoundException, AnalysisStateException {
		synchronized (ContentFolders.LOCK) {
			Analysis a = find(analysis == null ? null : analysis.getIdentifier());
			if (state == null) {
				throw new AnalysisStateException("A state is required to set the state of analysis " + a.getName());
			}
			a.setState(state);
			a.setStateComment(openState);
			a.setAttributes(ContentFolders.stamp(a.getAttributes(), a.getAttributes()));
			folders.setAttributes(pathOf(a), folderAttributes(a));
			audit("stateChanged", a);
			return copy(a);
		}
	}

	// ----------------------------------------------------------------------------- read

	@Override
	public boolean analysisExists(ProjectDescriptor project, String name) {
		synchronized (ContentFolders.LOCK) {
			return project != null && exists(project.getIdentifier(), name);
		}
	}

	@Override
	public Analysis getAnalysisByIdentifier(String identifier) throws AnalysisNotFoundException {
		synchronized (ContentFolders.LOCK) {
			return copy(find(identifier));
		}
	}

	@Override
	public AnalysisDescriptor getAnalysisDescriptorByIdentifier(String identifier) throws AnalysisNotFoundException {
		synchronized (ContentFolders.LOCK) {
			return descriptor(find(identifier));
		}
	}

	@Override
	public Analysis getAnalysisByName(ProjectDescriptor project, String name) throws AnalysisNotFoundException {
		synchronized (ContentFolders.LOCK) {
			return copy(findByName(project == null ? null : project.getIdentifier(), name));
		}
	}

	@Override
	public AnalysisDescriptor getAnalysisDescriptorByName(ProjectDescriptor project, String name)
			throws AnalysisNotFoundException {
		synchronized (ContentFolders.LOCK) {
			return descriptor(findByName(project == null ? null : project.getIdentifier(), name));
		}
	}

	@Override
	public List<AnalysisDescriptor> getAnalysisDescriptorsByProject(ProjectDescriptor project)
			throws ProjectNotFoundException {
		synchronized (ContentFolders.LOCK) {
			String projectIdentifier = project(project).getIdentifier();
			List<AnalysisDescriptor> rval = new ArrayList<AnalysisDescriptor>();
			for (Analysis a : analyses.values()) {
				if (a.getContext().getIdentifier().equals(projectIdentifier)) {
					rval.add(descriptor(a));
				}
			}
			return rval;
		}
	}

	@Override
	public List<Analysis> getAnalysesByProject(ProjectDescriptor project) throws ProjectNotFoundException {
		synchronized (ContentFolders.LOCK) {
			String projectIdentifier = project(project).getIdentifier();
			List<Analysis> rval = new ArrayList<Analysis>();
			for (Analysis a : analyses.values()) {
				if (a.getContext().getIdentifier().equals(projectIdentifier)) {
					rval.add(copy(a));
				}
			}
			return rval;
		}
	}

	// ----------------------------------------------------------------------------- not used

	@Override
	public Analysis createAnalysisByName(ProjectDescriptor project, String name, String description) {
		throw new UnsupportedOperationException("createAnalysisByName");
	}

	@Override
	public List<Analysis> createAnalyses(ProjectDescriptor project, List<Analysis> analyses) {
		throw new UnsupportedOperationException("createAnalyses");
	}

	@Override
	public List<Analysis> updateAnalyses(List<Analysis> analyses) {
		throw new UnsupportedOperationException("updateAnalyses");
	}

	@Override
	public List<String> deleteAnalyses(List<? extends AnalysisDescriptor> analyses) {
		throw new UnsupportedOperationException("deleteAnalyses");
	}

	@Override
	public Analysis getAnalysis(AnalysisDescriptor analysis) {
		throw new UnsupportedOperationException("getAnalysis");
	}

	@Override
	public List<AnalysisDescriptor> getAnalysisDescriptorsByIdentifiers(List<String> identifiers) {
		throw new UnsupportedOperationException("getAnalysisDescriptorsByIdentifiers");
	}

	@Override
	public List<Analysis> getAnalysesByIdentifiers(List<String> identifiers) {
		throw new UnsupportedOperationException("getAnalysesByIdentifiers");
	}
}
