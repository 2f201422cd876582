/*
 * Validates each repository path, local file path and version label through PathUtils, then hands
 * the call to one of two injected services. Metadata, checkout, checkin, copy, delete and
 * versioning calls go to the server repository resource service, while operations that move file
 * content in or out go to the file resource service. Both services must be set before any
 * operation runs. Compound methods chain the two services: a checkout followed by a download from
 * the workspace, or an upload to the workspace followed by a checkin. A ResourceNotFoundException
 * from the file service is rethrown as a repository or workspace not-found exception.
 */
package com.ralnoro.hls.resource.repository.impl;

import com.ralnoro.hls.common.exception.IllegalPathException;
import com.ralnoro.hls.commons.resource.repository.ServerRepositoryResourceService;
import com.ralnoro.hls.commons.utils.PathUtils;
import com.ralnoro.hls.commons.utils.UriAndPathUtils;
import com.ralnoro.hls.resource.exception.ResourceNotFoundException;
import com.ralnoro.hls.resource.impl.FileResourceService;
import com.ralnoro.hls.resource.repository.RepositoryContainer;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.resource.repository.RepositoryFolder;
import com.ralnoro.hls.resource.repository.RepositoryResource;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckinException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCopyException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceDeleteException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceExistsException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceNotFoundException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceUndoCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceVersioningException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceNotFoundException;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation of {@link RepositoryResourceService}.
 */
public class RepositoryResourceServiceImpl implements RepositoryResourceService {
	/**
	 * Log for logging.
	 */
	protected static final Log logger = LogFactory.getLog(RepositoryResourceServiceImpl.class);

	/**
	 * The service for working with resource content (files and folders). Injected via IoC framework.
	 */
	protected FileResourceService m_fileResourceService = null;

	/**
	 * Service for working with resources. Injected via IoC framework.
	 */
	protected ServerRepositoryResourceService m_resourceService = null;

	/**
	 * Identifier for the user currently interacting with this service.
	 */
	protected String m_currentUserID = null;

	/**
	 * Must be set before any content operation, since createFile, downloadFile and the workspace
	 * upload and download paths use this field without a null check.
	 */
	@Required
	public void setFileResourceService(FileResourceService fileResourceService) {
		this.m_fileResourceService = fileResourceService;
	}

	/**
	 * Must be set before use, because nearly every method, including the simple pass-throughs,
	 * calls this field directly.
	 */
	@Required
	public void setServerRepositoryResourceService(ServerRepositoryResourceService resourceService) {
		this.m_resourceService = resourceService;
	}

	@Override
	public void checkinFileFromWorkspace(String path, ResourceCheckinSpecification checkinSpecification)
			throws RepositoryResourceCheckinException, RepositoryResourceNotFoundException {
		logger.debug("Entering checkinFromWorkspace - workspace= and path=" + path);

		PathUtils.assertRepositoryPathIsLegal(path);

		// The delegate takes the checkin specification first and the path second, the reverse of
		// this method's parameter order.
		this.m_resourceService.checkinFileFromWorkspace(checkinSpecification, path);
	}

	@Override
	public void checkoutFileToWorkspace(String path) throws RepositoryResourceNotFoundException,
			RepositoryResourceCheckoutException {
		logger.debug("Entering checkoutToWorkspace - workspace= and path=" + path);
		PathUtils.assertRepositoryPathIsLegal(path);

		m_resourceService.checkoutFileToWorkspace(path);
	}

	@Override
	public void checkoutFileToWorkspaceAndDownload(String path, String localFilePath)
			throws RepositoryResourceNotFoundException, RepositoryResourceCheckoutException, IOException,
			WorkspaceResourceNotFoundException {

		logger.debug("Entering checkoutAndGetContent - userid=, path=" + path + ", and localFilePath=" + localFilePath);

		// arg checks
		if ((localFilePath == null) || (localFilePath.length() < 1)) {
			// A null or empty local path is rejected here, so the later legality check and the
			// writability probe only ever see a non-empty string.
			throw new IllegalArgumentException("LocalFilePath must be non-null and have a value.");
		}
		PathUtils.assertLocalFilePathIsLegal(localFilePath);
		PathUtils.assertRepositoryPathIsLegal(path);

		// Verify access to local file
		boolean fileIsWritable = PathUtils.localFileIsWritable(localFilePath);
		// Writability is checked before the checkout, so a bad output location fails without
		// leaving the repository file checked out.
		if (!fileIsWritable) {
			String errorMessage = "Could not open specified output file for writing: " + localFilePath;
			logger.error(errorMessage);
			IOException ioException = new IOException("Could not open specified output file for writing:  "
					+ localFilePath);
			throw ioException;
		}

		// Checkout to workspace
		this.m_resourceService.checkoutFileToWorkspace(path);

		// Download to local system
		logger.debug("checkout to workspace complete, now downloading to local system.");
		try {
			// The content is read from the workspace URI derived from the repository path rather
			// than the repository URI, so the local file receives the checked-out copy.
			this.m_fileResourceService.getContents(PathUtils.makeWorkspaceURIStringFromPath(path), localFilePath);
		}
		catch (ResourceNotFoundException e) {
			// The checkout made above is not undone here, so on this failure the file stays
			// checked out while the caller gets a workspace-not-found error naming the workspace
			// URI.
			throw new WorkspaceResourceNotFoundException(UriAndPathUtils.toURI(
					PathUtils.makeWorkspaceURIStringFromPath(path), true),
					"Check out succeeded but file was not found in workspace.");
		}
		logger.debug("checkoutAndGetContent complete.");
	}

	@Override
	public RepositoryResource copy(String sourcePath, String destinationPath)
			throws RepositoryResourceNotFoundException, RepositoryResourceExistsException,
			RepositoryResourceCopyException {
		logger.debug("Entering copy - sourcePath=" + sourcePath + " and destinationPath=" + destinationPath);

		// Both ends of the copy are validated before the server is contacted, so an illegal
		// destination fails without reading the source.
		PathUtils.assertRepositoryPathIsLegal(sourcePath);
		PathUtils.assertRepositoryPathIsLegal(destinationPath);

		RepositoryResource returnValue = m_resourceService.copy(sourcePath, destinationPath);
		return returnValue;
	}

	@Override
	public RepositoryFolder createFolder(String path, boolean createParentFolders)
			throws RepositoryResourceNotFoundException, RepositoryResourceExistsException {
		logger.debug("Entering createContainer - path=" + path + " and createParents=" + createParentFolders);

		PathUtils.assertRepositoryPathIsLegal(path);

		// With createParentFolders false, the delegate declares
		// RepositoryResourceNotFoundException for a missing parent.
		return m_resourceService.createFolder(path, createParentFolders);
	}

	@Override
	public RepositoryFile createFile(String path, String localFilePath, String comment, boolean createParentFolders)
			throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, IOException {
		// arg checks
		if ((localFilePath == null) || (localFilePath.length() < 1)) {
			throw new IllegalArgumentException("LocalFilePath must be non-null and have a value.");
		}
		PathUtils.assertLocalFilePathIsLegal(localFilePath);
		PathUtils.assertRepositoryPathIsLegal(path);

		// File creation goes through the content service because it uploads the local file. Note
		// that comment precedes localFilePath in the delegate's argument list.
		return m_fileResourceService.createRepositoryFile(path, comment, localFilePath, createParentFolders);
	}

	@Override
	public RepositoryFile createVersionedFile(String path, String localFilePath, String comment,
			String startingVersion, boolean createParentFolders) throws RepositoryResourceNotFoundException,
			RepositoryResourceExistsException, IOException {


		// arg checks
		if ((localFilePath == null) || (localFilePath.length() < 1)) {
			throw new IllegalArgumentException("LocalFilePath must be non-null and have a value.");
		}
		PathUtils.assertLocalFilePathIsLegal(localFilePath);
		PathUtils.assertRepositoryPathIsLegal(path);

		// The starting version is passed through as given. Only the paths are checked here, unlike
		// getFileVersion, which also validates its label.
		return m_fileResourceService.createVersionedFile(path, startingVersion, comment, localFilePath,
				createParentFolders);
	}

	@Override
	public boolean exists(String path) {
		PathUtils.assertRepositoryPathIsLegal(path);
		// The path is validated even for this boolean query, so an illegal path goes through the
		// same check as every other method.
		return this.m_resourceService.exists(path);
	}

	@Override
	public RepositoryResource getResource(String path) throws RepositoryResourceNotFoundException {
		PathUtils.assertRepositoryPathIsLegal(path);
		return this.m_resourceService.getResource(path);
	}

	@Override
	public RepositoryFile disableVersioningOnFile(String path, String comment)
			throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException {
		PathUtils.assertRepositoryPathIsLegal(path);
		return this.m_resourceService.disableVersioning(path, comment);
	}

	@Override
	public void downloadFile(String path, String versionLabel, String outputFilePath)
			throws RepositoryResourceNotFoundException, IOException {

		// arg checks
		if ((outputFilePath == null) || (outputFilePath.length() < 1)) {
			throw new IllegalArgumentException("LocalFilePath must be non-null and have a value.");
		}
		PathUtils.assertLocalFilePathIsLegal(outputFilePath);
		PathUtils.assertRepositoryPathIsLegal(path);

		// build the uri
		String uri = PathUtils.makeRepositoryURIStringFromPathAndVersionLabel(path, versionLabel);

		try {

			// verify that the path specifies a non-container
			RepositoryResource target = this.m_resourceService.getResource(path);
			// A folder has no single content stream to write, so a container is refused before
			// anything is written to outputFilePath.
			if (target instanceof RepositoryContainer) {
				throw new IllegalPathException("Path must be to a non-container.");
			}

			// do it
			this.m_fileResourceService.getContents(uri, outputFilePath);
		}
		catch (ResourceNotFoundException e) {
			// Only not-found errors from the content service are translated here, keeping their
			// URI. getResource already throws the repository exception type, which passes through
			// unchanged.
			throw new RepositoryResourceNotFoundException(e.getUri(), e.getLocalizedMessage());
		}
	}

	@Override
	public void delete(String path) throws RepositoryResourceNotFoundException, RepositoryResourceDeleteException {
		PathUtils.assertRepositoryPathIsLegal(path);
		// Paths that PathUtils marks as illegal delete targets are refused before the server is
		// asked. The exception carries a null URI.
		if (PathUtils.pathIsIllegalDeleteTarget(path)) {
			throw new RepositoryResourceDeleteException(null, "Deletion of this is not supported in the API:" + path);
		}
		this.m_resourceService.delete(path);
	}

	@Override
	public RepositoryFile enableVersioningOnFile(String path, String comment, String startingVersion)
			throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException {
		PathUtils.assertRepositoryPathIsLegal(path);
		return this.m_resourceService.enableVersioning(path, comment, startingVersion);
	}

	@Override
	public List<RepositoryResource> getChildren(String parentPath) throws RepositoryResourceNotFoundException {
		PathUtils.assertRepositoryPathIsLegal(parentPath);
		return this.m_resourceService.getChildren(parentPath);
	}

	@Override
	public RepositoryFile getFileVersion(String path, String versionLabel) throws RepositoryResourceNotFoundException {
		PathUtils.assertRepositoryPathIsLegal(path);
		// Unlike getResource, this lookup also checks the version label before the server is
		// called.
		PathUtils.assertVersionLabelIsLegal(versionLabel);
		return this.m_resourceService.getResourceByVersion(path, versionLabel);
	}

	@Override
	public List<String> getVersionLabels(String path) throws RepositoryResourceNotFoundException,
			RepositoryResourceVersioningException {
		PathUtils.assertRepositoryPathIsLegal(path);
		return this.m_resourceService.getVersionLabels(path);
	}

	@Override
	public List<RepositoryFile> getVersions(String path) throws RepositoryResourceNotFoundException,
			RepositoryResourceVersioningException {

		PathUtils.assertRepositoryPathIsLegal(path);
		return this.m_resourceService.getVersions(path);
	}

	@Override
	public RepositoryFile updateFileContents(String path, ResourceCheckinSpecification ciSpec, String localFileLocation)
			throws RepositoryResourceNotFoundException, IOException, RepositoryResourceVersioningException,
			RepositoryResourceCheckoutException {

		try {

			// arg checks
			if ((localFileLocation == null) || (localFileLocation.length() < 1)) {
				throw new IllegalArgumentException("Local file path must be non-null and have a value.");
			}
			PathUtils.assertLocalFilePathIsLegal(localFileLocation);
			PathUtils.assertRepositoryPathIsLegal(path);

			// verify that the path is not a container
			RepositoryResource targetResource = this.m_resourceService.getResource(path);
			// The lookup happens before any content is sent. A missing path surfaces as the
			// repository not-found exception, and a folder is refused.
			if (targetResource instanceof RepositoryContainer) {
				throw new IllegalPathException("Path must be to file, not container: " + path);
			}

			// fall back to an empty checkin specification
			if (null == ciSpec) {
				// A missing specification is replaced with one built from an empty string, so the
				// content service always receives a non-null specification.
				ciSpec = new ResourceCheckinSpecification("");
			}
			String uri = PathUtils.makeRepositoryURIStringFromPath(path);
			File file = new File(localFileLocation);
			// Contents are written straight to the repository URI with no checkout step, in
			// contrast to updateContentInWorkspaceAndCheckin.
			this.m_fileResourceService.setContentsInPlace(uri, ciSpec, file);

			// The resource is fetched again after the write, so the caller gets its state after
			// the update rather than the targetResource read before it.
			return (RepositoryFile) this.m_resourceService.getResource(path);
		}
		catch (ResourceNotFoundException e) {
			throw new RepositoryResourceNotFoundException(e.getUri(), e.getLocalizedMessage());
		}
	}

	@Override
	public void undoCheckout(String path) throws RepositoryResourceUndoCheckoutException {
		PathUtils.assertRepositoryPathIsLegal(path);
		this.m_resourceService.undoCheckout(path);
	}

	@Override
	public void updateContentInWorkspaceAndCheckin(String path, String localFilePath, ResourceCheckinSpecification ciSpec)
			throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException,
			RepositoryResourceCheckoutException, IOException, RepositoryResourceCheckinException {
		try {

			// arg checks
			if ((localFilePath == null) || (localFilePath.length() < 1)) {
				throw new IllegalArgumentException("Local file path must be non-null and have a value.");
			}
			PathUtils.assertLocalFilePathIsLegal(localFilePath);
			PathUtils.assertRepositoryPathIsLegal(path);

			// verify that it is really a file and not a container
			RepositoryResource target = this.m_resourceService.getResource(path);
			// This check is stricter than the container test in updateFileContents: anything that
			// is not a RepositoryFile is rejected, not just containers.
			if (!(target instanceof RepositoryFile)) {
				throw new IllegalPathException(
						"Path must specify a file, not a container in this version of the API:" + path);
			}

			RepositoryFile repoFile = (RepositoryFile) target;

			// The upload goes to the workspace copy, which exists only after a checkout, for
			// example via checkoutFileToWorkspace. Without one, the method stops here before any
			// content is sent.
			if (!repoFile.isCheckedOut()) {
				throw new RepositoryResourceCheckinException(null,
						"Specified file is not currently checked out: :" + path);
			}

			// update contents with the file
			this.m_fileResourceService.setContents(PathUtils.makeWorkspaceURIStringFromPath(path), localFilePath);
		}
		catch (RepositoryResourceCheckinException e) {
			// The not-checked-out error is rethrown as it is, so it keeps its own type and message
			// rather than being wrapped.
			throw e;
		}
		catch (ResourceNotFoundException e) {
			// The checkin after this block runs only if the upload succeeded, and it sits outside
			// the try, so its exceptions pass through untranslated. Unlike updateFileContents,
			// ciSpec is passed as given, null included.
			throw new RepositoryResourceNotFoundException(e.getUri(), "Unable to upload to workspace and checkin:  "
					+ e.getLocalizedMessage());
		}

		// check in
		this.m_resourceService.checkinFileFromWorkspace(ciSpec, path);
	}

	@Override
	public void getCurrentFileVersionToWorkspace(String path) throws RepositoryResourceNotFoundException, IOException,
			WorkspaceResourceNotFoundException {
		PathUtils.assertRepositoryPathIsLegal(path);
		// Only the path is validated. Fetching the current version into the workspace is left
		// entirely to the server service, with no checkout made here.
		m_resourceService.getCurrentVersionToWorkspace(path);
	}

	@Override
	public void getFileVersionToWorkspace(String path, String versionLabel) throws RepositoryResourceNotFoundException,
			IOException, WorkspaceResourceNotFoundException {
		PathUtils.assertRepositoryPathIsLegal(path);
		// The label is checked along with the path, so both are validated before the server
		// service is asked to place that version in the workspace.
		PathUtils.assertVersionLabelIsLegal(versionLabel);
		m_resourceService.getVersionToWorkspace(path, versionLabel);
	}
}
