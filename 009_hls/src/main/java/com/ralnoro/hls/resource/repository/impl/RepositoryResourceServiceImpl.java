/*
 * Implements the repository resource API by mapping each call onto lower-level content services:
 * URI-based resource lookups, path-based depot operations, versioning, per-user workspace
 * synchronization, and organization, project and analysis updates. A typical method converts the
 * caller's path, fetches the internal object, checks its type or state, performs the operation and
 * converts the result through RepositoryResourceHelper. Specific internal exceptions become the
 * matching Repository* API exceptions, API exceptions raised inside a try are rethrown unchanged,
 * and most other failures go through CommonConversionUtils.handleOtherThrowable. Workspace-bound
 * methods first resolve the current user and that user's workspace, and every service must be
 * injected through its setter before the first call.
 */
package com.ralnoro.hls.resource.repository.impl;

import com.ralnoro.hls.client.utils.RelativePathUtility;
import com.ralnoro.hls.common.exception.IllegalPathException;
import com.ralnoro.hls.common.exception.SystemException;
import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.resource.repository.RepositoryFolder;
import com.ralnoro.hls.resource.repository.RepositoryResource;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;
import com.ralnoro.hls.resource.repository.SynchronizationInfo;
import com.ralnoro.hls.resource.repository.VersionType;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckinException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCopyException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceDeleteException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceExistsException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceLockException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceMoveException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceNotFoundException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceRenameException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceUndoCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceUnlockException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceVersioningException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceNotFoundException;
import com.ralnoro.hls.type.impl.TypeHelper;
import com.ralnoro.hls.utils.impl.PathUtils;
import com.ralnoro.hls.utils.impl.UriAndPathUtils;
import com.ralnoro.lsaf.svcs.content.analysis.client.Analysis;
import com.ralnoro.lsaf.svcs.content.analysis.client.AnalysisService;
import com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisNotFoundException;
import com.ralnoro.lsaf.svcs.content.common.client.exception.VersionException;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotContainer;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotFile;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotNode;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotService;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotVersioningService;
import com.ralnoro.lsaf.svcs.content.depot.client.Version;
import com.ralnoro.lsaf.svcs.content.depot.client.VersionHistory;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemCopyException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemExistsException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemLockException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemMoveException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemPathNotFoundException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemUnlockException;
import com.ralnoro.lsaf.svcs.content.organization.client.Organization;
import com.ralnoro.lsaf.svcs.content.organization.client.OrganizationService;
import com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationIdentifierNotFoundException;
import com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException;
import com.ralnoro.lsaf.svcs.content.project.client.Project;
import com.ralnoro.lsaf.svcs.content.project.client.ProjectService;
import com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.BatchCheckinException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckoutException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemIllegalStateException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.UndoCheckoutException;
import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.resource.client.ResourceFilter;
import com.ralnoro.lsaf.svcs.content.resource.client.ResourceService;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceDeleteException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceExistsException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceNotFoundException;
import com.ralnoro.lsaf.svcs.content.synchronization.client.BatchSynchronizationService;
import com.ralnoro.lsaf.svcs.content.synchronization.client.CheckinSpecifier;
import com.ralnoro.lsaf.svcs.content.synchronization.client.SynchronizationEntry;
import com.ralnoro.lsaf.svcs.content.synchronization.client.SynchronizationService;
import com.ralnoro.lsaf.svcs.content.synchronization.client.VersionSpecification;
import com.ralnoro.lsaf.svcs.content.synchronization.client.exception.SynchronizationItemException;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceContainer;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceNode;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceService;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemExistsException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatusMessage;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.security.user.client.UserResourceService;
import com.ralnoro.lsaf.svcs.security.user.client.UserService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Required;

/**
 * Two address forms are used side by side: resourceService takes URI strings built by
 * PathUtils.makeRepositoryURIStringFromPath or makeWorkspaceURIStringFromPath, while the depot,
 * versioning, synchronization and workspace services take plain paths. Apart from the logger, the
 * only fields are the injected services, and no method changes them, so calls share no per-call
 * state.
 */
public class RepositoryResourceServiceImpl implements RepositoryResourceService {
	/**
	 * The Log.
	 */
	private static final Log LOG = LogFactory.getLog(RepositoryResourceServiceImpl.class);
	/**
	 * Used for URI-based lookups, existence checks, child listings, version lists, folder creation
	 * and deletion.
	 */
	private ResourceService resourceService;
	/**
	 * Handles single-path checkin, checkout, undo checkout, fetching latest or specific versions
	 * into a workspace, marking for add, and reading synchronization entries.
	 */
	private SynchronizationService synchronizationService;
	/**
	 * Used only by markForAddAndCheckinFileFromWorkspace, whose returned ActionStatus is then
	 * scanned for error messages.
	 */
	private BatchSynchronizationService batchSynchronizationService;
	/**
	 * Resolves a workspace either from a UserDescriptor or for the current user; each caller of
	 * getUserWorkspace turns a null result into its own API exception.
	 */
	private UserResourceService userResourceService;
	/**
	 * Supplies the current user for every workspace-bound method here.
	 */
	private UserService userService;
	/**
	 * Path- and identifier-based node access: lookup, copy, move, rename, lock, unlock and
	 * attribute update.
	 */
	private DepotService depotService;
	/**
	 * Used for version history, reading a specific version, and enabling or disabling versioning
	 * on a DepotFile.
	 */
	private DepotVersioningService depotVersioningService;
	/**
	 * Used only by updateResource, for resources whose object type is sas:organization.
	 */
	private OrganizationService organizationService;
	/**
	 * Used only by updateResource, for resources whose object type is sas:project.
	 */
	private ProjectService projectService;
	/**
	 * Used only by updateResource, for resources whose object type is sas:analysis.
	 */
	private AnalysisService analysisService;
	/**
	 * Used only by getSynchronizationInfos, to add workspace-only files to the paths it queries.
	 */
	private WorkspaceService workspaceService;

	/**
	 * Only move consults this check. Worked cases: "/Users/a" holds two slashes and is refused,
	 * "/Users/a/b" holds three and passes, "/Users/a/b/" is refused for its trailing slash,
	 * "/p/Files/x" passes through the second branch, and "/p/Other/x" or null returns false.
	 */
	private static boolean isValidDepotPath(String path) {
		// Accepted locations:
		// /Users/<username>/<subfolders> - at least three slashes, or
		// any path containing /Files/
		// A trailing slash is never accepted.
		if (path == null) {
			return false;
		}
		if (path.startsWith("/Users/")) {
			// countMatches counts every slash in the whole path, so "/Users/a/b/c" counts four and
			// passes, while "/Users//" counts three and is refused only by the trailing-slash
			// test.
			int i = StringUtils.countMatches(path, "/");
			// we must have at least 3 slashes
			// i will be 2 if we have "/Users/a"
			if (i < 3) {
				return false;
			}
			return !path.endsWith("/");
		} else if (path.contains("/Files/")) {
			return !path.endsWith("/");
		}
		return false;
	}

	/**
	 * The setter for resourceService.
	 *
	 * @param resourceService
	 *            The resourceService to set.
	 */
	@Required
	public void setResourceService(ResourceService resourceService) {
		// Spring's @Required marks each of these setter properties as mandatory in bean
		// configuration; the methods below call the services without null checks, so all eleven
		// must be set first.
		this.resourceService = resourceService;
	}

	/**
	 * The setter for synchronizationService.
	 *
	 * @param synchronizationService
	 *            The synchronizationService to set.
	 */
	@Required
	public void setSynchronizationService(SynchronizationService synchronizationService) {
		this.synchronizationService = synchronizationService;
	}

	/**
	 * The setter for batchSynchronizationService.
	 *
	 * @param batchSynchronizationService
	 *            The batchSynchronizationService to set.
	 */
	@Required
	public void setBatchSynchronizationService(BatchSynchronizationService batchSynchronizationService) {
		this.batchSynchronizationService = batchSynchronizationService;
	}

	/**
	 * The setter for userResourceService.
	 *
	 * @param userResourceService
	 *            The userResourceService to set.
	 */
	@Required
	public void setUserResourceService(UserResourceService userResourceService) {
		this.userResourceService = userResourceService;
	}

	/**
	 * The setter for userService.
	 *
	 * @param userService
	 *            The userService to set.
	 */
	@Required
	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	/**
	 * The setter for depotService.
	 *
	 * @param depotService
	 *            The depotService to set.
	 */
	@Required
	public void setDepotService(DepotService depotService) {
		this.depotService = depotService;
	}

	/**
	 * The setter for depotVersioningService.
	 *
	 * @param depotVersioningService
	 *            The depotVersioningService to set.
	 */
	@Required
	public void setDepotVersioningService(DepotVersioningService depotVersioningService) {
		this.depotVersioningService = depotVersioningService;
	}

	/**
	 * The setter for organizationService.
	 *
	 * @param organizationService
	 *            The organizationService to set.
	 */
	@Required
	public void setOrganizationService(OrganizationService organizationService) {
		this.organizationService = organizationService;
	}

	/**
	 * The setter for projectService.
	 *
	 * @param projectService
	 *            The projectService to set.
	 */
	@Required
	public void setProjectService(ProjectService projectService) {
		this.projectService = projectService;
	}

	/**
	 * The setter for analysisService.
	 *
	 * @param analysisService
	 *            The analysisService to set.
	 */
	@Required
	public void setAnalysisService(AnalysisService analysisService) {
		this.analysisService = analysisService;
	}

	/**
	 * The setter for workspaceService.
	 *
	 * @param workspaceService
	 *            The workspaceService to set.
	 */
	@Required
	public void setWorkspaceService(WorkspaceService workspaceService) {
		this.workspaceService = workspaceService;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ralnoro.hls.resource.repository.RepositoryResourceService#getResource(java.lang.String)
	 */
	@Override
	public RepositoryResource getResource(String path) throws RepositoryResourceNotFoundException {
		// resourceService receives the repository URI, while the depot lookup for files below uses
		// the caller's path unchanged.
		String uri = PathUtils.makeRepositoryURIStringFromPath(path);
		try {
			// Any type other than exactly "file", such as "container", is converted from this
			// Resource itself; files are re-read from the depot so the converted result carries
			// depot data.
			Resource internalRet = resourceService.getResource(uri);
			// we got the internal API one.. convert it to external one
			if (internalRet.getType().equals("file")) {
				// The version label is not on the resource object, so load the file by depot path
				DepotNode dn = depotService.getByPath(path);
				return RepositoryResourceHelper.toAPIRepositoryResource(dn);
			} else {
				return RepositoryResourceHelper.toAPIRepositoryResource(internalRet);
			}
		} catch (ResourceNotFoundException rnf) {
			// The API exception carries the caller's path rather than the URI, plus the internal
			// message.
			RepositoryResourceNotFoundException prnf =
					new RepositoryResourceNotFoundException(path, rnf.getLocalizedMessage());
			throw prnf;
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public RepositoryFile getFileVersion(String path, String version) throws RepositoryResourceNotFoundException {
		RepositoryFile retValue = null;
		try {
			// The version string is passed as given; any ObjectNotFoundException, whether it
			// concerns the path or the version, maps to the same API not-found exception carrying
			// the path.
			DepotFile df = depotVersioningService.getVersionByPath(path, version);
			retValue = RepositoryResourceHelper.toAPIRepositoryFile(df);
			return retValue;
		} catch (ObjectNotFoundException rnf) {
			RepositoryResourceNotFoundException prnf =
					new RepositoryResourceNotFoundException(path, rnf.getLocalizedMessage());
			throw prnf;
		} catch (IllegalStateException e) {
			// An IllegalStateException from the versioning service is reported as an illegal path
			// rather than a system error.
			throw new IllegalPathException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ralnoro.hls.resource.repository.RepositoryResourceService#copy(java.lang.String,
	 * java.lang.String)
	 */
	public RepositoryResource copy(String sourcePath, String destinationPath)
			throws RepositoryResourceNotFoundException, RepositoryResourceExistsException,
			RepositoryResourceCopyException {
		// Steps run in a fixed order: parse the destination, resolve source and target folder in
		// the depot, refuse self-nesting, require a container target, copy, then re-read the new
		// item through getResource.
		try {
			// This set of code just validates that the provided destination path
			// parameter
			// includes a new name (and is in a valid path), and parses out the target folder
			// location and new name for depot put.
			String tempPath = destinationPath;
			// Backslash separators are normalized so they split like slashes. Worked example:
			// "/p/Files/dir/new/" is trimmed to "/p/Files/dir/new", giving targetFolder
			// "/p/Files/dir" and targetName "new"; a destination with no slash at all, such as
			// "new", is rejected.
			tempPath = tempPath.replace('\\', '/');
			if (tempPath.lastIndexOf('/') == -1) {
				throw new IllegalArgumentException(
						"Destination path must be a valid path to the file or folder you wish to create via your copy.");
			}
			if (tempPath.endsWith("/")) {
				tempPath = tempPath.substring(0, (tempPath.length() - 1));
				// Only one trailing slash is trimmed, so "new/" loses its only slash and is
				// rejected here, and "/" becomes empty and is rejected the same way.
				if (tempPath.lastIndexOf('/') == -1) {
					throw new IllegalArgumentException(
							"Destination path must be a valid path to the file or folder you wish to create via your copy.");
				}
			}
			String targetFolder = tempPath.substring(0, tempPath.lastIndexOf('/'));
			String targetName = tempPath.substring(tempPath.lastIndexOf('/') + 1);

			// Both depot lookups happen before the nesting test below, so their failures are
			// reported ahead of it.
			DepotNode sourceNode = depotService.getByPath(sourcePath);

			DepotNode targetContainerNode = depotService.getByPath(targetFolder);
			// Copying into the source itself or anything below it is refused. The test compares
			// whole path segments, so a sibling whose name merely begins with the source name is
			// allowed.
			if (targetFolder.equals(sourcePath)
					|| targetFolder.startsWith(sourcePath.endsWith("/") ? sourcePath : sourcePath + "/")) {
				// Example: with sourcePath "/p/Files/src", a targetFolder of "/p/Files/src" or
				// "/p/Files/src/sub" ends here, while "/p/Files/src2" does not; the ternary keeps
				// a sourcePath that already ends in "/" from gaining a second slash.
				throw new RepositoryResourceCopyException(targetFolder,
						"Destination path cannot be a subdirectory of the item being copied.");
			}
			// Anything that is not a DepotContainer, such as a file at that path, is reported as a
			// missing destination folder.
			if (!(targetContainerNode instanceof DepotContainer)) {
				throw new RepositoryResourceNotFoundException(targetFolder,
						"Destination folder not found at path specified: " + targetFolder);
			}
			depotService.copy(sourceNode, (DepotContainer) targetContainerNode, targetName);
			// The result is read back through getResource on the trimmed destination path, so a
			// copied file comes back converted from its depot node.
			return getResource(tempPath);
		} catch (DepotItemExistsException e) {
			// Each depot exception is mapped to its API counterpart using the path the depot
			// exception reports.
			throw new RepositoryResourceExistsException(e.getPath(), e.getMessage());
		} catch (DepotItemCopyException e) {
			throw new RepositoryResourceCopyException(e.getPath(), e.getMessage());
		} catch (DepotItemNotFoundException e) {
			// No path is attached here; only the depot message is carried over.
			throw new RepositoryResourceNotFoundException(null, e.getMessage());
		} catch (RepositoryResourceNotFoundException e) {
			// The API exceptions thrown by the checks above are rethrown as they are, so they
			// never reach the generic ObjectNotFoundException or Throwable branches below.
			throw e;
		} catch (RepositoryResourceCopyException e) {
			throw e;
		} catch (ObjectNotFoundException e) {
			String message = e.getMessage();
			// When the not-found exception has a cause, the cause's message replaces the outer
			// one.
			if (e.getCause() != null) {
				message = e.getCause().getMessage();
			}
			throw new RepositoryResourceNotFoundException(null, message);
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public RepositoryResource move(String sourcePath, String destinationFolderPath)
			throws RepositoryResourceNotFoundException, RepositoryResourceExistsException,
			RepositoryResourceMoveException {

		// Unlike copy, the second argument names the folder that receives the item; the item's own
		// name is appended from the source path before the move.
		try {
			// This set of code just validates that the provided destination path parameter
			// includes a new name (and is in a valid repository path), and parses out the target folder
			// location and new name for depot move.
			String tempPath = destinationFolderPath;
			tempPath = tempPath.replace('\\', '/');

			// Same parsing as copy: a destination without any slash is rejected, and one trailing
			// slash is trimmed before the check is repeated.
			if (tempPath.lastIndexOf('/') == -1) {
				throw new IllegalArgumentException("Destination path must be valid: " + destinationFolderPath);
			}
			if (tempPath.endsWith("/")) {
				tempPath = tempPath.substring(0, (tempPath.length() - 1));
				if (tempPath.lastIndexOf('/') == -1) {
					throw new IllegalArgumentException("Destination path must be valid: " + destinationFolderPath);
				}
			}
			// The final target is the destination folder, a slash, and whatever
			// RelativePathUtility.getName returns for sourcePath; only this full path is tested by
			// isValidDepotPath.
			tempPath = tempPath + "/" + RelativePathUtility.getName(sourcePath);
			if (!isValidDepotPath(tempPath)) {
				// This IllegalPathException has no catch of its own below, so it leaves through
				// the Throwable branch and handleOtherThrowable.
				throw new IllegalPathException("Destination path must be in a valid repository location: " + tempPath);
			}

			// The move goes by path; the result is read back with getResource at the new location.
			depotService.move(sourcePath, tempPath, false, null);
			return getResource(tempPath);
		} catch (DepotItemPathNotFoundException e) {
			// Path-not-found is caught first and reported with the path carried by the depot
			// exception.
			throw new RepositoryResourceNotFoundException(e.getPath(), "Repository resource could not be found: "
					+ e.getPath());
		} catch (DepotItemExistsException e) {
			throw new RepositoryResourceExistsException(e.getPath(), "Repository resource exists: " + e.getPath());
		} catch (DepotItemMoveException e) {
			throw new RepositoryResourceMoveException(e.getPath(), e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ralnoro.hls.resource.repository.RepositoryResourceService#exists(java.lang.String)
	 */
	@Override
	public boolean exists(String path) {
		// The answer comes straight from resourceService.exists on the repository URI; any failure
		// is passed to handleOtherThrowable.
		String uri = PathUtils.makeRepositoryURIStringFromPath(path);
		try {
			return resourceService.exists(uri);
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public List<RepositoryFile> getVersions(String path) throws RepositoryResourceNotFoundException,
			RepositoryResourceVersioningException {
		try {
			List<RepositoryFile> retValue = null;
			// The depot node decides the branch: only a versioned DepotFile lists versions, an
			// unversioned file raises a versioning exception, and any other node raises an
			// IllegalPathException.
			DepotNode dn = depotService.getByPath(path);
			if (dn instanceof DepotFile) {
				if (! ((DepotFile) dn).isVersioned()) {
					throw new RepositoryResourceVersioningException(path,
							"Error while attempting to get version labels on this resource:  File is not versioned.");
				}
				VersionHistory versionHistory = depotVersioningService.getVersionHistory((DepotFile) dn);
				List<Version> versions = versionHistory.getVersions();
				retValue = new ArrayList<RepositoryFile>();
				// Each history entry triggers its own getVersionByPath call by version name, so a
				// file with n versions costs n+1 versioning-service calls and yields n
				// RepositoryFiles in the order getVersions returns them.
				for (Version version : versions) {
					retValue.add(RepositoryResourceHelper.toAPIRepositoryFile(depotVersioningService
							.getVersionByPath(path, version.getName())));
				}
			} else {
				// This exception has no catch of its own, so it passes through the Throwable
				// branch and handleOtherThrowable.
				throw new IllegalPathException("Can not get versions of a container in this release of the API.");
			}
			return retValue;
		} catch (ObjectNotFoundException rnf) {
			// The resource is fetched again to tell a missing path from a folder path: if it is
			// absent, getResource's own not-found exception leaves the method from inside this
			// catch block; if it is a folder, an IllegalPathException is thrown; otherwise the
			// original not-found is reported with its identity stripped.
			RepositoryResource r = getResource(path);
			if (!(r instanceof RepositoryFile)) {
				throw new IllegalPathException("Path must be to a file: " + path);
			}
			throw new RepositoryResourceNotFoundException(path, rnf.getMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(rnf));
		} catch (RepositoryResourceVersioningException e) {
			throw e;
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public List<String> getVersionLabels(String path) throws RepositoryResourceNotFoundException,
			RepositoryResourceVersioningException {
		try {
			// Get the resource first for some simple validation.
			String repoString = PathUtils.makeRepositoryURIStringFromPath(path);
			// Validation goes through resourceService rather than the depot: type "container" is
			// refused, and any other type is treated as a file that must be versioned.
			Resource serverResource = resourceService.getResource(repoString);
			if ("container".equals(serverResource.getType())) {
				throw new IllegalPathException("Can not get versions of a container in this release of the API.");
			}
			if (!serverResource.isVersioned()) {
				throw new RepositoryResourceVersioningException(path,
						"Error while attempting to get version labels on this resource:  File is not versioned.");
			}

			// The URI is built a second time for the version list; one label is added for each
			// converted RepositoryFile, in list order.
			List<Resource> internalList = resourceService.getVersions(PathUtils.makeRepositoryURIStringFromPath(path));
			List<RepositoryFile> repositoryFiles = RepositoryResourceHelper
					.toAPIRepositoryFiles(internalList);
			List<String> retValue = new ArrayList<String>();
			for (RepositoryFile one : repositoryFiles) {
				retValue.add(one.getVersionLabel());
			}
			return retValue;
		} catch (ResourceNotFoundException rnf) {
			throw new RepositoryResourceNotFoundException(path, rnf.getMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(rnf));
		} catch (RepositoryResourceVersioningException e) {
			throw e;
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public RepositoryFolder createFolder(String path, boolean createParentContainers)
			throws RepositoryResourceNotFoundException, RepositoryResourceExistsException {
		// Exactly one trailing separator is removed before the URI is built, so "/p/Files/new/"
		// and the same path ending in a backslash both create "/p/Files/new", while a path ending
		// in two slashes keeps one.
		String correctedPathToRemoveTrailingSlashes = path;
		if (path.endsWith("/") || path.endsWith("\\")) {
			correctedPathToRemoveTrailingSlashes = path.substring(0, path.length() - 1);
		}
		String uri = PathUtils.makeRepositoryURIStringFromPath(correctedPathToRemoveTrailingSlashes);
		try {
			// createParentContainers is passed straight through; the API exceptions below report
			// the caller's original path, trailing separator included.
			Resource ret = resourceService.createContainer(uri, createParentContainers);
			return RepositoryResourceHelper.toAPIRepositoryFolder(ret);
		} catch (ResourceNotFoundException rnf) {
			throw new RepositoryResourceNotFoundException(path, rnf.getMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(rnf));
		} catch (ResourceExistsException ree) {
			throw new RepositoryResourceExistsException(path, ree.getMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(ree));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public List<RepositoryResource> getChildren(String parentPath) throws RepositoryResourceNotFoundException {
		// Starts empty with capacity zero, so a container without children yields this empty list.
		List<RepositoryResource> rval = new ArrayList<RepositoryResource>(0);
		try {
			ResourceFilter irf;
			// The ALL filter with depth 1 lists only direct children, files and containers alike.
			irf = new ResourceFilter(ResourceFilter.Type.ALL);
			String parentURI = PathUtils.makeRepositoryURIStringFromPath(parentPath);
			Resource parent = resourceService.getResource(parentURI);
			// The parent is checked first so that a file path fails with IllegalPathException
			// instead of returning an empty listing; that exception goes through
			// handleOtherThrowable.
			if (parent.getType().equals("file")) {
				throw new IllegalPathException("GetChildren called on a file instead of a container:  " + parentPath);
			}
			List<Resource> internalList = resourceService.getChildren(parentURI, irf, 1);
			for (Resource r : internalList) {
				// Each file child costs one extra depot lookup, with its URI turned back into a
				// path and the node cast to DepotFile for conversion; other children convert
				// straight from the Resource.
				if (r.getType().equals("file")) {
					// The version label is not on the resource object, so load the file by depot path
					DepotNode dn = depotService.getByPath(UriAndPathUtils.getPath(r.getUri()));
					rval.add(RepositoryResourceHelper.toAPIRepositoryFile((DepotFile) dn));
				} else {
					rval.add(RepositoryResourceHelper.toAPIRepositoryResource(r));
				}
			}
		} catch (ResourceNotFoundException rnf) {
			throw new RepositoryResourceNotFoundException(parentPath, rnf.getMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(rnf));
		} catch (ObjectNotFoundException e) {
			// An ObjectNotFoundException, such as one from a per-child depot lookup, is reported
			// against parentPath rather than the child's path.
			throw new RepositoryResourceNotFoundException(parentPath, e.getMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(e));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	@Override
	public RepositoryFile disableVersioningOnFile(String path, String comment)
			throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException {
		try {
			// Checks run in order: the node must be a DepotFile, must not be checked out, and must
			// be versioned; only then is versioning disabled.
			DepotNode dn = depotService.getByPath(path);
			if (!(dn instanceof DepotFile)) {
				throw new IllegalPathException("Path must be to a repository file, not a container.");
			}
			if (((DepotFile) dn).isCheckedOut()) {
				throw new RepositoryResourceVersioningException(path,
						"Error while attempting to disable versioning on this resource:  File is currently checked out..");
			}
			if (!((DepotFile) dn).isVersioned()) {
				throw new RepositoryResourceVersioningException(path,
						"Error while attempting to disable versioning on this resource:  File is not versioned.");
			}
			DepotFile df = depotVersioningService.disableVersioning((DepotFile) dn);
			return RepositoryResourceHelper.toAPIRepositoryFile(df);
		} catch (ObjectNotFoundException rnf) {
			throw new RepositoryResourceNotFoundException(path, rnf.getMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(rnf));
		} catch (RepositoryResourceVersioningException versioningError) {
			// Rethrown unchanged so the state checks above keep their own messages instead of
			// being wrapped by the Throwable branch.
			throw versioningError;
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public RepositoryFile enableVersioningOnFile(String path, String comment, String startingVersion)
			throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException {
		try {
			DepotNode dn = depotService.getByPath(path);
			if (!(dn instanceof DepotFile)) {
				throw new IllegalPathException("Path must be to a repository file, not a container.");
			}
			// A null startingVersion defaults to "1.0"; any other string, even an empty one, is
			// passed through as given.
			DepotFile df =
					depotVersioningService.enableVersioningWithVersion((DepotFile) dn, (startingVersion != null) ?
							startingVersion : "1.0");
			return RepositoryResourceHelper.toAPIRepositoryFile(df);
		} catch (ObjectNotFoundException rnf) {
			throw new RepositoryResourceNotFoundException(path, rnf.getMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(rnf));
		} catch (IllegalPathException e) {
			// Rethrown here because the final catch would otherwise turn the container rejection
			// into a versioning exception.
			throw e;
		} catch (VersionException e) {
			throw new RepositoryResourceVersioningException(path, e.getMessage(), e.getCause());
		} catch (Throwable t) {
			// Every other failure, including ones unrelated to versioning, becomes a versioning
			// exception with the path and the stripped cause, unlike most methods here, which use
			// handleOtherThrowable.
			throw new RepositoryResourceVersioningException(path,
					"Error enabling versioning on this resource:  " + t.getLocalizedMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(t));
		}

	}

	@Override
	public void delete(String path) throws RepositoryResourceNotFoundException, RepositoryResourceDeleteException {
		// The path checks run before any service call, so a path rejected by PathUtils never
		// reaches resourceService.
		try {
			// Containers are treated differently, so the resource is fetched first as a pre-check.
			PathUtils.assertRepositoryPathIsLegal(path);
			if (PathUtils.pathIsIllegalDeleteTarget(path)) {
				throw new RepositoryResourceDeleteException(path, "Deletion of this is not supported in the API:"
						+ path);
			}
			String uri = PathUtils.makeRepositoryURIStringFromPath(path);
			// The resource is read only to inspect its type and subtype; the deletion itself goes
			// by URI.
			Resource target = resourceService.getResource(uri);
			// Now to filter out analyses and projects.
			if (target.getType().equals("container")
					&& target.getSubtype().equals("sas:analysis")) {
				// Analysis and project containers are refused here and left to their own services;
				// subtypes are compared exactly.
				throw new RepositoryResourceDeleteException(path,
						"Deletion of this is not supported by this service.  Use the analysisService to delete this: "
								+ path);
			}
			if (target.getType().equals("container")
					&& target.getSubtype().equals("sas:project")) {
				throw new RepositoryResourceDeleteException(path,
						"Deletion of this is not supported by this service.  Use the projectService to delete this: "
								+ path);
			}
			// Reached only for resources that passed every check above.
			resourceService.deleteResource(uri);
		} catch (ResourceNotFoundException rnf) {
			throw new RepositoryResourceNotFoundException(path, rnf.getMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(rnf));
		} catch (RepositoryResourceDeleteException rde) {
			// Rethrown so the refusals above keep their messages rather than going through
			// handleOtherThrowable.
			throw rde;
		} catch (ResourceDeleteException rde) {
			throw new RepositoryResourceDeleteException(path, rde.getMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(rde));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public RepositoryFile lockFile(String path) throws RepositoryResourceNotFoundException,
			RepositoryResourceLockException {
		try {
			// Resolves the node by path and accepts only a DepotFile; the locked node returned by
			// the depot is converted and cast to RepositoryFile.
			DepotNode dn = depotService.getByPath(path);
			if (!(dn instanceof DepotFile)) {
				throw new IllegalPathException("Path must be to a repository file, not a container.");
			}
			DepotFile internalRet = depotService.lock((DepotFile) dn);
			RepositoryFile ret = (RepositoryFile) RepositoryResourceHelper.toAPIRepositoryResource(internalRet);
			return ret;
		} catch (ObjectNotFoundException e) {
			throw new RepositoryResourceNotFoundException(path, e.getMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(e));
		} catch (DepotItemLockException e) {
			throw new RepositoryResourceLockException(path, e.getLocalizedMessage());
		} catch (IllegalPathException e) {
			// Rethrown unchanged so the container rejection does not reach the Throwable branch.
			throw e;
		} catch (RepositoryItemIllegalStateException e) {
			throw new RepositoryResourceLockException(path, e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public RepositoryFile unlockFile(String path) throws RepositoryResourceNotFoundException,
			RepositoryResourceUnlockException {
		try {
			// Mirrors lockFile: same path resolution and file-only rule, and both a
			// DepotItemUnlockException and an illegal repository state become an unlock exception
			// carrying the path.
			DepotNode dn = depotService.getByPath(path);
			if (!(dn instanceof DepotFile)) {
				throw new IllegalPathException("Path must be to a repository file, not a container.");
			}
			DepotFile internalRet = depotService.unlock((DepotFile) dn);
			RepositoryFile ret = (RepositoryFile) RepositoryResourceHelper.toAPIRepositoryResource(internalRet);
			return ret;
		} catch (ObjectNotFoundException e) {
			throw new RepositoryResourceNotFoundException(path, e.getMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(e));
		} catch (DepotItemUnlockException e) {
			throw new RepositoryResourceUnlockException(path, e.getLocalizedMessage());
		} catch (IllegalPathException e) {
			throw e;
		} catch (RepositoryItemIllegalStateException e) {
			throw new RepositoryResourceUnlockException(path, e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public void checkinFileFromWorkspace(String path, ResourceCheckinSpecification checkinSpecification)
			throws RepositoryResourceCheckinException, RepositoryResourceNotFoundException {
		// The URI is built outside the try so the catch blocks can report it; most errors carry
		// this URI, while the batch-checkin error carries the plain path.
		String repoString = PathUtils.makeRepositoryURIStringFromPath(path);
		try {
			// Defaults are a MINOR version and an empty comment; a non-null spec replaces each
			// default only where its own value is non-null.
			VersionType passedVersionType = VersionType.MINOR;
			String passedComment = "";
			if ((checkinSpecification != null) && (checkinSpecification.getVersionType() != null)) {
				passedVersionType = checkinSpecification.getVersionType();
			}
			if ((checkinSpecification != null) && (checkinSpecification.getComment() != null)) {
				passedComment = checkinSpecification.getComment();
			}
			// The workspace is resolved before the repository item is read, so a user without a
			// workspace fails even when the path is missing.
			UserDescriptor ud = userService.getCurrentUser();
			Workspace workspace = userResourceService.getUserWorkspace(ud);
			if (workspace == null) {
				throw new RepositoryResourceCheckinException(path,
						"Error:  user does not have workspace associated with them...system userid used?");
			}

			// Now we have a workspace - we can check in!

			Resource target = resourceService.getResource(repoString);
			// The type test ignores case here, and the item must already be checked out before any
			// checkin is attempted.
			if (!target.getType().equalsIgnoreCase("file")) {
				throw new IllegalPathException("Error:  " + repoString + " is not a file.");
			}
			if (!target.getCheckedOut()) {
				throw new RepositoryResourceCheckinException(repoString, "Error:  " + repoString
						+ " is not checked out.");
			}

			// now to do the actual checkin
			List<String> paths = new ArrayList<String>();
			paths.add(path);
			CheckinSpecifier checkinSpecifier = new CheckinSpecifier();
			// Map the API version type onto the checkin specifier
			if (passedVersionType.equals(VersionType.CUSTOM)) {
				// The CUSTOM branch is reachable only with a non-null spec, because the default
				// type is MINOR; the custom version string is copied as given.
				checkinSpecifier.setVersionType(CheckinSpecifier.VersionType.CUSTOM);
				checkinSpecifier.setCustomVersion((checkinSpecification == null) ?
						"" : checkinSpecification.getCustomVersion());
			} else if (passedVersionType.equals(VersionType.MINOR)) {
				checkinSpecifier.setVersionType(CheckinSpecifier.VersionType.MINOR);
			} else if (passedVersionType.equals(VersionType.MAJOR)) {
				checkinSpecifier.setVersionType(CheckinSpecifier.VersionType.MAJOR);
			}
			checkinSpecifier.setComment(passedComment);
			// Versioning for new files is requested on every call, and the checkin is sent as a
			// one-element path list.
			checkinSpecifier.setEnableVersioningForNewFiles(true);
			synchronizationService.checkinAllItems(workspace, checkinSpecifier, paths);
		} catch (ResourceNotFoundException e) {
			throw new RepositoryResourceNotFoundException(repoString, repoString + " not found!");
		} catch (RepositoryResourceCheckinException e) {
			throw e;
		} catch (IllegalPathException e) {
			throw e;
		} catch (IllegalArgumentException e) {
			// Rethrown so argument errors escape the final catch, which would otherwise wrap them
			// as checkin exceptions.
			throw e;
		} catch (BatchCheckinException e) {
			throw new RepositoryResourceCheckinException(path, e.getLocalizedMessage(), e.getCause());
		} catch (Throwable t) {
			throw new RepositoryResourceCheckinException(repoString, t.getLocalizedMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(t));
		}
	}

	@Override
	public void checkoutFileToWorkspace(String path) throws RepositoryResourceNotFoundException,
			RepositoryResourceCheckoutException {
		try {
			String repoString = PathUtils.makeRepositoryURIStringFromPath(path);
			// The resource check comes before the workspace lookup, the reverse of
			// checkinFileFromWorkspace, so a missing path is reported even for a user without a
			// workspace.
			Resource serverResource = resourceService.getResource(repoString);
			if (!serverResource.getType().equalsIgnoreCase("file")) {
				throw new IllegalPathException("Error:  provided path does not refer to a file: " + path);
			}
			UserDescriptor ud = userService.getCurrentUser();
			Workspace workspace = userResourceService.getUserWorkspace(ud);
			if (workspace == null) {
				throw new RepositoryResourceCheckoutException(path,
						"Error:  user does not have workspace associated with them...system userid used?");
			}
			// Checkout goes by plain path, not URI.
			synchronizationService.checkout(workspace, path);
		} catch (WorkspaceItemNotFoundException e) {
			// A workspace-item not-found gets the same message as the null-workspace check above,
			// with the stripped cause attached.
			throw new RepositoryResourceCheckoutException(path,
					"Error:  user does not have workspace associated with them...system userid used?",
					CommonConversionUtils.stripExceptionOfIdentity(e));
		} catch (CheckoutException e) {
			throw new RepositoryResourceCheckoutException(path, "Error, checkoutexception...",
					CommonConversionUtils.stripExceptionOfIdentity(e));
		} catch (RepositoryResourceCheckoutException e) {
			throw e;
		} catch (IllegalPathException e) {
			throw e;
		} catch (IllegalArgumentException e) {
			throw e;
		} catch (ResourceNotFoundException e) {
			throw new RepositoryResourceNotFoundException(path, "Error, resource not found",
					CommonConversionUtils.stripExceptionOfIdentity(e));
		} catch (RepositoryItemNotFoundException e) {
			throw new RepositoryResourceNotFoundException(path, "Error, resource not found",
					CommonConversionUtils.stripExceptionOfIdentity(e));
		} catch (Throwable t) {
			// Anything not matched above becomes a checkout exception carrying the stripped cause.
			throw new RepositoryResourceCheckoutException(path,
					"Error during checkout attempt: " + t.getLocalizedMessage(),
					CommonConversionUtils.stripExceptionOfIdentity(t));
		}
	}

	@Override
	public void undoCheckout(String path) throws RepositoryResourceUndoCheckoutException {
		try {
			String repoString = PathUtils.makeRepositoryURIStringFromPath(path);
			// Only type "container" is refused; the item must be checked out before the workspace
			// is looked up.
			Resource serverResource = resourceService.getResource(repoString);
			if ("container".equals(serverResource.getType())) {
				throw new IllegalPathException("Path must refer to a file, not a container in this release of the API.");
			}
			if (!serverResource.isCheckedOut()) {
				throw new RepositoryResourceUndoCheckoutException(path, "Resource is not checked out: " + path);
			}
			UserDescriptor ud = userService.getCurrentUser();
			Workspace workspace = userResourceService.getUserWorkspace(ud);
			// The message includes the user id from the descriptor returned by getCurrentUser.
			if (workspace == null) {
				throw new RepositoryResourceUndoCheckoutException(path, "Error, not find workspace for user "
						+ ud.getUserId());
			}
			synchronizationService.undoCheckout(workspace, path);
		} catch (UndoCheckoutException e) {
			throw new RepositoryResourceUndoCheckoutException(path, "Error, could not undo checkout of " + path,
					CommonConversionUtils.stripExceptionOfIdentity(e));
		} catch (RepositoryResourceUndoCheckoutException e) {
			throw e;
		} catch (ResourceNotFoundException e) {
			// The method declares only RepositoryResourceUndoCheckoutException, so a missing item
			// is reported as that type, without a cause, rather than as a not-found exception.
			throw new RepositoryResourceUndoCheckoutException(path, "Error, could not undo checkout of " + path
					+ " because it was not found");
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	@Deprecated
	public void getCurrentFileVersionToWorkspace(String path) throws RepositoryResourceNotFoundException,
			WorkspaceResourceNotFoundException {
		// Does exactly what getLatestFileVersionToWorkspace does.
		getLatestFileVersionToWorkspace(path);
	}

	@Override
	public void getLatestFileVersionToWorkspace(String path) throws RepositoryResourceNotFoundException,
			WorkspaceResourceNotFoundException {
		try {
			// The workspace is resolved first; without one the call fails with a workspace
			// not-found exception naming the user id.
			UserDescriptor ud = userService.getCurrentUser();
			Workspace workspace = userResourceService.getUserWorkspace(ud);
			if (workspace == null) {
				throw new WorkspaceResourceNotFoundException(path, "Error, could not find workspace for user "
						+ ud.getUserId());
			}

			String repoString = PathUtils.makeRepositoryURIStringFromPath(path);
			Resource serverResource = resourceService.getResource(repoString);
			if ("container".equals(serverResource.getType())) {
				throw new IllegalPathException(
						"Target path specified is a container, but 1.1 API only supports file operations.");
			}
			// Fetches the latest version by plain path into the workspace; the two boolean flags
			// are fixed values.
			synchronizationService.getLatestVersion(workspace, path, false, true);
		} catch (WorkspaceItemNotFoundException e) {
			throw new WorkspaceResourceNotFoundException(path,
					"Error, workspace item not found (parent folder missing???)");
		} catch (IllegalPathException e) {
			throw e;
		} catch (WorkspaceItemExistsException e) {
			// A clash with an existing workspace item is treated as an unexpected system error
			// rather than an API exception.
			throw new SystemException("Unexpected error, workspace item exists.)");
		} catch (RepositoryItemNotFoundException e) {
			throw new RepositoryResourceNotFoundException(path, e.getLocalizedMessage());
		} catch (ResourceNotFoundException e) {
			throw new RepositoryResourceNotFoundException(path, e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public void getFileVersionToWorkspace(String path, String version) throws RepositoryResourceNotFoundException,
			WorkspaceResourceNotFoundException {
		try {
			UserDescriptor ud = userService.getCurrentUser();
			Workspace workspace = userResourceService.getUserWorkspace(ud);
			if (workspace == null) {
				throw new WorkspaceResourceNotFoundException(path, "Error, could not find workspace for user "
						+ ud.getUserId());
			}
			String repoString = PathUtils.makeRepositoryURIStringFromPath(path);
			Resource serverResource = resourceService.getResource(repoString);
			if ("container".equals(serverResource.getType())) {
				throw new IllegalPathException("Can not get version of a container.");
			}
			// Pairs the plain path with the requested version string, which is not validated here,
			// for the synchronization service; error mapping matches
			// getLatestFileVersionToWorkspace.
			VersionSpecification versionSpecification = new VersionSpecification(path, version);
			synchronizationService.getSpecificVersion(workspace, versionSpecification);
		} catch (WorkspaceItemNotFoundException e) {
			throw new WorkspaceResourceNotFoundException(path,
					"Error, workspace item not found (parent folder missing???)");
		} catch (WorkspaceItemExistsException e) {
			throw new SystemException("Unexpected error, workspace item exists.)");
		} catch (RepositoryItemNotFoundException e) {
			throw new RepositoryResourceNotFoundException(path, e.getLocalizedMessage());
		} catch (ResourceNotFoundException e) {
			throw new RepositoryResourceNotFoundException(path, e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	public RepositoryResource rename(String path, String name) throws RepositoryResourceNotFoundException,
			RepositoryResourceExistsException, RepositoryResourceRenameException {
		// Works in two guarded phases: a resourceService lookup to classify the target, then a
		// depot rename. The checks between them sit outside any try, so their rename exceptions
		// leave the method directly.
		RepositoryResource rval = null;
		Resource target = null;

		try {
			String uri = PathUtils.makeRepositoryURIStringFromPath(path);
			target = resourceService.getResource(uri);
		} catch (ResourceNotFoundException e) {
			throw new RepositoryResourceNotFoundException(path, e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		// Organization, analysis and project containers cannot be renamed here; the last two
		// messages name the service to use instead.
		if (target.getType().equals("container")
				&& target.getSubtype().equals("sas:organization")) {
			throw new RepositoryResourceRenameException(path, "Rename of this is not supported in the API:" + path);
		}
		if (target.getType().equals("container")
				&& target.getSubtype().equals("sas:analysis")) {
			throw new RepositoryResourceRenameException(
					path,
					"Rename of this is not supported by this service.  Use the analysisService to rename this: "
							+ path);
		}
		if (target.getType().equals("container")
				&& target.getSubtype().equals("sas:project")) {
			throw new RepositoryResourceRenameException(
					path,
					"Rename of this is not supported by this service.  Use the projectService to rename this: "
							+ path);
		}

		// Depot locations, as PathUtils.isPathDepot judges them, are refused after the subtype
		// checks.
		if (PathUtils.isPathDepot(path)) {
			throw new RepositoryResourceRenameException(path, "Rename of depot locations are not allowed. " + path);
		}
		try {
			DepotNode sourceNode = depotService.getByPath(path);
			// The depot returns the renamed node, which is converted directly; name is passed as
			// given, with no separator or validity check in this method.
			rval = RepositoryResourceHelper.toAPIRepositoryResource(depotService.rename(sourceNode, name));
		} catch (ObjectNotFoundException e) {
			throw new RepositoryResourceNotFoundException(path, e.getLocalizedMessage());
		} catch (ObjectExistsException e) {
			// An ObjectExistsException from the rename maps to the API exists exception against
			// the original path.
			throw new RepositoryResourceExistsException(path, e.getMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.hls.resource.repository.RepositoryResourceService#markForAddAndCheckinFileFromWorkspace
	 * (java.lang.String, boolean, com.ralnoro.hls.resource.repository.ResourceCheckinSpecification)
	 */
	@Override
	public void markForAddAndCheckinFileFromWorkspace(String path, boolean versionFile,
			ResourceCheckinSpecification checkinSpecification) throws RepositoryResourceCheckinException,
			com.ralnoro.hls.resource.exception.ResourceNotFoundException {

		// Make sure the file exists in the workspace and is not a folder
		Resource resource = null;
		try {

			// Unlike the other methods, the item is looked up by workspace URI.
			resource = resourceService.getResource(PathUtils.makeWorkspaceURIStringFromPath(path));
			String type = resource.getType();
			// Only type "folder" is refused; the IllegalPathException thrown here passes through
			// handleOtherThrowable.
			if (type.equals("folder")) {
				throw new IllegalPathException("Path must be to a file, not a container.");
			}
		} catch (ResourceNotFoundException e) {
			// A missing workspace file is reported with the general resource not-found type, not
			// the repository one.
			throw new com.ralnoro.hls.resource.exception.ResourceNotFoundException(path, "File could not be marked for add. "
					+ e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}

		String passedComment = "";
		if ((checkinSpecification != null) && (checkinSpecification.getComment() != null)) {
			passedComment = checkinSpecification.getComment();
		}
		// The comment default and the workspace lookup run outside any try, so a null workspace
		// raises the checkin exception directly.
		UserDescriptor ud = userService.getCurrentUser();
		Workspace workspace = userResourceService.getUserWorkspace(ud);
		if (workspace == null) {
			throw new RepositoryResourceCheckinException(path,
					"Error:  user does not have workspace associated with them...system userid used?");
		}
		String version = null;
		ActionStatus as = null;

		try {
			// markForAdd runs before the checkin inside one try, so a SynchronizationItemException
			// from either step is reported with the mark-for-add message.
			synchronizationService.markForAdd(workspace, path);

			List<String> paths = new ArrayList<String>();
			paths.add(path);
			// When versionFile is false, version stays null and the specification carries no
			// version. Otherwise MINOR maps to "0.1", MAJOR to "1.0", and CUSTOM to the spec's
			// custom string, with MINOR as the default type.
			if (versionFile) {
				VersionType passedVersionType = VersionType.MINOR;
				if ((checkinSpecification != null) && (checkinSpecification.getVersionType() != null)) {
					passedVersionType = checkinSpecification.getVersionType();
				}
				if (passedVersionType.equals(VersionType.CUSTOM)) {

					version = (checkinSpecification == null) ?
							"" : checkinSpecification.getCustomVersion();
				} else if (passedVersionType.equals(VersionType.MINOR)) {
					version = "0.1";
				} else if (passedVersionType.equals(VersionType.MAJOR)) {
					version = "1.0";
				}
			}
			// A single specification is sent to the batch service together with the resolved
			// comment.
			List<VersionSpecification> vss = new ArrayList<VersionSpecification>(0);
			vss.add(new VersionSpecification(path, version));
			as = batchSynchronizationService.checkin(workspace, vss, passedComment);

		} catch (SynchronizationItemException e) {
			throw new RepositoryResourceCheckinException(path, "File could not be marked for add. "
					+ e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		// The batch checkin reports problems through the returned status: the first message at
		// ERROR level, in map iteration order, becomes a checkin exception; other levels are
		// ignored, and a null status ends the method normally.
		if (as != null) {
			for (ActionStatusMessage ase : as.getMessages().values()) {
				if (ase.getLevel().equals(ActionStatusMessage.Level.ERROR)) {
					throw new RepositoryResourceCheckinException(path, ase.getMessage());
				}
			}
		}
	}

	@Override
	public void checkoutFileToWorkspaceAndDownload(String path, String localFilePath) {
		// Each of these operations throws the services' own UnsupportedOperationException, not the
		// java.lang one, and does nothing else.
		throw new com.ralnoro.lsaf.svcs.core.common.client.UnsupportedOperationException(
				"Functionality is provided by file handler servlet");
	}

	@Override
	public RepositoryFile createFile(String path, String localFilePath, String comment, boolean createParentFolders) {
		throw new com.ralnoro.lsaf.svcs.core.common.client.UnsupportedOperationException(
				"Functionality is provided by file handler servlet");
	}

	@Override
	public RepositoryFile createVersionedFile(String path, String localFilePath, String comment,
			String startingVersion, boolean createParentFolders) {
		throw new com.ralnoro.lsaf.svcs.core.common.client.UnsupportedOperationException(
				"Functionality is provided by file handler servlet");
	}

	@Override
	public void downloadFile(String path, String version, String outputFilePath) {
		throw new com.ralnoro.lsaf.svcs.core.common.client.UnsupportedOperationException(
				"Functionality is provided by file handler servlet");
	}

	@Override
	public RepositoryFile updateFileContents(String path, ResourceCheckinSpecification ciSpec,
			String localFileLocation) {
		throw new com.ralnoro.lsaf.svcs.core.common.client.UnsupportedOperationException(
				"Functionality is provided by file handler servlet");
	}

	@Override
	public void updateContentInWorkspaceAndCheckin(String path, String localFilePath,
			ResourceCheckinSpecification ciSpec) {
		throw new com.ralnoro.lsaf.svcs.core.common.client.UnsupportedOperationException(
				"Functionality is provided by file handler servlet");
	}

	@Override
	public RepositoryResource updateResource(RepositoryResource r) throws RepositoryResourceNotFoundException {
		try {
			// Dispatches on object type: organization, project and analysis each go through their
			// own service, and any other type is treated as a depot node looked up by identifier.
			// In each branch the stored path must equal r's path, and the stored attributes are
			// replaced by r's attributes converted through TypeHelper.
			if (r.getObjectType().equals("sas:organization")) {
				// There is a single organization: both its identifier and its path must match r
				// before its attributes are replaced.
				Organization o = this.organizationService.getOrganization();
				if (!o.getIdentifier().equals(r.getIdentifier())) {
					throw new OrganizationIdentifierNotFoundException(r.getIdentifier(),
							"Organization does not exist with identifier: " + r.getIdentifier());
				}
				if (!o.getPath().equals(r.getPath())) {
					throw new RepositoryResourceNotFoundException(r.getPath(),
							"Organization does not exist with path: " + r.getPath());
				}
				o.setAttributes(TypeHelper.toAttributes(r.getAttributes()));
				this.organizationService.updateOrganization(o);
			} else if (r.getObjectType().equals("sas:project")) {
				Project p = this.projectService.getProjectByIdentifier(r.getIdentifier());
				if (!p.getPath().equals(r.getPath())) {
					throw new RepositoryResourceNotFoundException(r.getPath(),
							"Project does not exist with identifier: " + r.getIdentifier() + " and path: "
									+ r.getPath());
				}
				p.setAttributes(TypeHelper.toAttributes(r.getAttributes()));
				this.projectService.updateProject(p);
			} else if (r.getObjectType().equals("sas:analysis")) {
				Analysis a = this.analysisService.getAnalysisByIdentifier(r.getIdentifier());
				if (!a.getPath().equals(r.getPath())) {
					throw new RepositoryResourceNotFoundException(r.getPath(),
							"Analysis does not exist with identifier: " + r.getIdentifier() + " and path: "
									+ r.getPath());
				}
				a.setAttributes(TypeHelper.toAttributes(r.getAttributes()));
				this.analysisService.updateAnalysis(a);
			} else {
				// The node is found by identifier and then compared by path, so an r whose path no
				// longer matches the node is refused even when the identifier is valid.
				DepotNode dn = this.depotService.getByIdentifier(r.getIdentifier());
				if (!dn.getPath().equals(r.getPath())) {
					throw new RepositoryResourceNotFoundException(r.getPath(),
							"Repository resource does not exist with identifier: " + r.getIdentifier() + " and path: "
									+ r.getPath());
				}
				dn.setAttributes(TypeHelper.toAttributes(r.getAttributes()));
				this.depotService.update(dn);
			}
		} catch (OrganizationNotFoundException e) {
			throw new RepositoryResourceNotFoundException(r.getPath(), "Organization does not exist with identifier: "
					+ r.getIdentifier());
		} catch (ProjectNotFoundException e) {
			throw new RepositoryResourceNotFoundException(r.getPath(), "Project does not exist with identifier: "
					+ r.getIdentifier());
		} catch (AnalysisNotFoundException e) {
			throw new RepositoryResourceNotFoundException(r.getPath(), "Analysis does not exist with identifier: "
					+ r.getIdentifier());
		} catch (ObjectNotFoundException e) {
			throw new RepositoryResourceNotFoundException(r.getPath(),
					"Repository resource does not exist with identifier: " + r.getIdentifier());
		} catch (ObjectExistsException e) {
			// This exception is logged and not rethrown, so control continues to the final
			// read-back.
			LOG.error("Congratulations, this should never happen", e);
		} catch (RepositoryResourceNotFoundException e) {
			throw e;
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		// The resource is read back by path so the caller gets the stored state, with files
		// converted from their depot nodes.
		return getResource(r.getPath());
	}

	@Override
	public SynchronizationInfo getSynchronizationInfo(String filePath) {
		try {
			try {
				// This probe only stops the call on errors other than not-found and
				// IllegalArgumentException; those two are swallowed by the inner catches, so a
				// folder or missing repository path still reaches the synchronization lookup.
				RepositoryResource r = getResource(filePath);
				if (r instanceof RepositoryFolder) {
					throw new IllegalArgumentException("Path must be to a file");
				}
			} catch (RepositoryResourceNotFoundException e) {
				// not in the repository; the synchronization entry is checked below
			} catch (IllegalArgumentException e) {
				// ignored; the synchronization entry is checked below
			}

			// The entry comes from the current user's workspace; a null entry, or one whose path
			// differs from filePath by even a trailing slash or letter case, is refused.
			SynchronizationEntry se =
					this.synchronizationService.getSynchronizationEntry(this.userResourceService.getCurrentUserWorkspace(), filePath);
			if (se == null) {
				throw new IllegalArgumentException("Path must be to a file");
			}
			if (!se.getPath().equals(filePath)) {
				throw new IllegalArgumentException("Path must be to a file");
			}
			return RepositoryResourceHelper.toAPISynchronizationInfo(se);
		} catch (Throwable t) {
			// Every failure, including the IllegalArgumentExceptions above, passes through
			// handleOtherThrowable.
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public Set<SynchronizationInfo> getSynchronizationInfos(String folderPath, boolean includeSubFolders)
			throws RepositoryResourceNotFoundException {

		// Runs outside the try, so a missing folder surfaces as the API not-found exception
		// directly, and a file path as an IllegalArgumentException.
		RepositoryResource r = getResource(folderPath);
		if (!(r instanceof RepositoryFolder)) {
			throw new IllegalArgumentException("Path must be to a folder");
		}

		try {
			List<String> paths = new ArrayList<String>();
			String folderUri = PathUtils.makeRepositoryURIStringFromPath(folderPath);
			// Repository files under the folder are listed with depth 1, or -1 when
			// includeSubFolders is set, and their URIs are turned back into paths.
			List<Resource> children =
					this.resourceService.getChildren(folderUri, new ResourceFilter(ResourceFilter.Type.FILE),
							includeSubFolders ? -1 : 1);
			for (Resource child : children) {
				paths.add(UriAndPathUtils.getPath(child.getUri()));
			}
			children.clear();
			folderUri = PathUtils.makeWorkspaceURIStringFromPath(folderPath);
			try {
				// Workspace files not already listed are added, so a file present in both places
				// is queried once; any failure here is ignored and only the repository paths are
				// used.
				WorkspaceNode wn =
						this.workspaceService.getByPath(this.userResourceService.getCurrentUserWorkspace(), folderPath);
				if (wn instanceof WorkspaceContainer) {
					List<WorkspaceNode> wns =
							this.workspaceService.getAllChildren((WorkspaceContainer) wn, false, includeSubFolders);
					for (WorkspaceNode child : wns) {
						if ((child instanceof WorkspaceFile) && !paths.contains(child.getPath())) {
							paths.add(child.getPath());
						}
					}
					wns.clear();
				}
			} catch (Throwable e) {
				// workspace files are optional; continue with the repository paths
			}

			// An empty path list returns an empty set without calling the synchronization service.
			if (paths.isEmpty()) {
				return new HashSet<SynchronizationInfo>(0);
			}
			// All paths go to the service in one call; results are collected into a HashSet, so
			// converted infos that are equal collapse into one.
			List<SynchronizationEntry> ses =
					this.synchronizationService.getSynchronizationEntriesIncludeSubfolders(this.userResourceService.getCurrentUserWorkspace(), paths);
			Set<SynchronizationInfo> sis = new HashSet<SynchronizationInfo>(ses.size());
			for (SynchronizationEntry se : ses) {
				sis.add(RepositoryResourceHelper.toAPISynchronizationInfo(se));
			}
			return sis;
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

}
