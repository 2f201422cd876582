/*
 * Checks repository paths, local file paths and version labels with PathUtils, then forwards each
 * operation to one of two injected collaborators. The server repository resource service handles
 * metadata, versioning, locking and workspace check-in and checkout. The file resource service
 * moves content between local files and repository or workspace URIs. Some methods chain both,
 * such as checking out and then downloading from the workspace, or writing to the workspace and
 * then checking in; these convert the file service's ResourceNotFoundException into repository or
 * workspace not-found exceptions. Both collaborators must be set through the required setters
 * before any method is used.
 */
package com.ralnoro.hls.resource.repository.impl;

import com.ralnoro.hls.common.exception.IllegalPathException;
import com.ralnoro.hls.commons.resource.repository.ServerRepositoryResourceService;
import com.ralnoro.hls.commons.utils.AssertionUtils;
import com.ralnoro.hls.commons.utils.PathUtils;
import com.ralnoro.hls.resource.exception.ResourceNotFoundException;
import com.ralnoro.hls.resource.impl.FileResourceService;
import com.ralnoro.hls.resource.repository.RepositoryContainer;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.resource.repository.RepositoryFolder;
import com.ralnoro.hls.resource.repository.RepositoryResource;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;
import com.ralnoro.hls.resource.repository.exception.MarkForAddException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckinException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCopyException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceDeleteException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceExistsException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceLockException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceNotFoundException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceRenameException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceUndoCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceUnlockException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceVersioningException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceNotFoundException;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Required;

/**
 * {@link RepositoryResourceService} that validates paths and delegates the
 * requested operations on the repository to the server repository resource
 * service and the file resource service.
 */
public class RepositoryResourceServiceImpl implements RepositoryResourceService {

  protected static final Log logger = LogFactory.getLog(RepositoryResourceServiceImpl.class);

  protected FileResourceService m_fileResourceService = null;

  protected ServerRepositoryResourceService m_resourceService = null;

  protected String m_currentUserID = null;

  @Required
  public void setFileResourceService(FileResourceService frs) {
    this.m_fileResourceService = frs;
  }

  @Required
  public void setServerRepositoryResourceService(
      ServerRepositoryResourceService serverRepositoryResourceService) {
    this.m_resourceService = serverRepositoryResourceService;
  }

  @Override
  public void checkinFileFromWorkspace(String path,
      ResourceCheckinSpecification checkinSpecification)
      throws RepositoryResourceCheckinException,
      RepositoryResourceNotFoundException {
    logger.debug("Entering checkinFromWorkspace - workspace="
        + " and path=" + path);
    // The path goes through the repository legality check before the server service is contacted.
    PathUtils.assertRepositoryPathIsLegal(path);
    m_resourceService.checkinFileFromWorkspace(checkinSpecification, path);
  }

  @Override
  public void checkoutFileToWorkspace(String path)
      throws RepositoryResourceNotFoundException,
      RepositoryResourceCheckoutException {
    logger.debug("Entering checkoutToWorkspace - workspace="
        + " and path=" + path);
    PathUtils.assertRepositoryPathIsLegal(path);
    m_resourceService.checkoutFileToWorkspace(path);
  }

  @Override
  public void checkoutFileToWorkspaceAndDownload(String path,
      String localFilePath) throws RepositoryResourceNotFoundException,
      RepositoryResourceCheckoutException, IOException,
      WorkspaceResourceNotFoundException {
    logger.debug("Entering checkoutAndGetContent - userid="
        + ", path=" + path + ", and localFilePath=" + localFilePath);

    // Null or empty input is turned into IllegalArgumentException here, so the PathUtils legality
    // check only ever receives a non-empty string.
    if (localFilePath == null || localFilePath.length() < 1) {
      throw new IllegalArgumentException(
          "LocalFilePath must be non-null and have a value.");
    }
    PathUtils.assertLocalFilePathIsLegal(localFilePath);
    PathUtils.assertRepositoryPathIsLegal(path);

    // Writability is tested before the checkout, so an unwritable destination fails with
    // IOException and the file is never checked out.
    if (!PathUtils.localFileIsWritable(localFilePath)) {
      logger.error("Could not open specified output file for writing: "
          + localFilePath);
      IOException ioException = new IOException(
          "Could not open specified output file for writing:  "
              + localFilePath);

      throw ioException;
    }

    // Order matters: the file must be checked out into the workspace before its workspace URI can
    // be read in the next step.
    m_resourceService.checkoutFileToWorkspace(path);
    logger.debug("checkout to workspace complete, now downloading to"
        + " local system.");
    try {
      m_fileResourceService.getContents(
          PathUtils.makeWorkspaceURIStringFromPath(path), localFilePath);
    } catch (ResourceNotFoundException e) {
      // A workspace copy that is missing after a successful checkout is reported as a workspace
      // not-found error; the checkout is left in place.
      throw new WorkspaceResourceNotFoundException(e.getPath(),
          "Check out succeeded but file was not found in workspace.");
    }

    logger.debug("checkoutAndGetContent complete.");
  }

  /**
   * Copies the specified resource under a new name.
   * 
   * @param sourcePath
   *          Path to the resource to be copied.
   * @param destinationPath
   *          Path to the new location and name of the resource
   * @throws RepositoryResourceNotFoundException
   *           source could not be found
   * @throws RepositoryResourceExistsException
   *           resource already exists at destinationPath
   * @throws RepositoryResourceCopyException
   *           the copy failed
   */
  @Override
  public RepositoryResource copy(String sourcePath, String destinationPath)
      throws RepositoryResourceNotFoundException,
      RepositoryResourceExistsException, RepositoryResourceCopyException {

    logger.debug("Entering copy - sourcePath=" + sourcePath
        + " and destinationPath=" + destinationPath);

    PathUtils.assertRepositoryPathIsLegal(sourcePath);
    PathUtils.assertRepositoryPathIsLegal(destinationPath);

    // Both paths have been checked above; the copy, including the existing-destination case, is
    // left entirely to the server service.
    RepositoryResource returnValue = m_resourceService.copy(sourcePath,
        destinationPath);

    return returnValue;
  }

  @Override
  public RepositoryFolder createFolder(String path, boolean createParentFolders)
      throws RepositoryResourceNotFoundException,
      RepositoryResourceExistsException {
    logger.debug("Entering createContainer - path=" + path
        + " and createParents=" + createParentFolders);

    PathUtils.assertRepositoryPathIsLegal(path);

    return m_resourceService.createFolder(path, createParentFolders);
  }

  @Override
  public RepositoryFile createFile(String path, String localFilePath,
      String comment, boolean createParentFolders)
      throws RepositoryResourceNotFoundException,
      RepositoryResourceExistsException, IOException {

    if (localFilePath == null || localFilePath.length() < 1) {
      throw new IllegalArgumentException(
          "LocalFilePath must be non-null and have a value.");
    }
    PathUtils.assertLocalFilePathIsLegal(localFilePath);

    PathUtils.assertRepositoryPathIsLegal(path);
    // The content comes from a local file, so creation goes through the file resource service
    // rather than the server service; note that the delegate takes comment before localFilePath.
    return m_fileResourceService.createRepositoryFile(path, comment,
        localFilePath, createParentFolders);

  }

  @Override
  public RepositoryFile createVersionedFile(String path, String localFilePath,
      String comment, String startingVersion, boolean createParentFolders)
      throws RepositoryResourceNotFoundException,
      RepositoryResourceExistsException, IOException {

    if (localFilePath == null || localFilePath.length() < 1) {
      throw new IllegalArgumentException(
          "LocalFilePath must be non-null and have a value.");
    }
    PathUtils.assertLocalFilePathIsLegal(localFilePath);
    PathUtils.assertRepositoryPathIsLegal(path);
    // The delegate's argument order differs from this method's signature: startingVersion comes
    // before comment, and the local path comes after it.
    return m_fileResourceService.createVersionedFile(path, startingVersion,
        comment, localFilePath, createParentFolders);
  }

  @Override
  public boolean exists(String path) {
    PathUtils.assertRepositoryPathIsLegal(path);
    return m_resourceService.exists(path);
  }

  @Override
  public RepositoryResource getResource(String path)
      throws RepositoryResourceNotFoundException {
    PathUtils.assertRepositoryPathIsLegal(path);

    return m_resourceService.getResource(path);
  }

  @Override
  public RepositoryFile disableVersioningOnFile(String path, String comment)
      throws RepositoryResourceNotFoundException,
      RepositoryResourceVersioningException {

    PathUtils.assertRepositoryPathIsLegal(path);
    // Maps onto the server service's disableVersioning, passing the comment through unchanged.
    return m_resourceService.disableVersioning(path, comment);

  }

  @Override
  public void downloadFile(String path, String versionLabel,
      String outputFilePath) throws RepositoryResourceNotFoundException,
      IOException {

    if (outputFilePath == null || outputFilePath.length() < 1) {
      throw new IllegalArgumentException(
          "LocalFilePath must be non-null and have a value.");
    }
    PathUtils.assertLocalFilePathIsLegal(outputFilePath);
    PathUtils.assertRepositoryPathIsLegal(path);

    // The version label is carried in the URI of the content to fetch.
    String uri = PathUtils.makeRepositoryURIStringFromPathAndVersionLabel(path,
        versionLabel);

    try {
      // The lookup checks that the path exists and lets containers be refused, because only files
      // have content to download; it uses the plain path rather than the versioned URI built
      // above.
      RepositoryResource target = m_resourceService.getResource(path);
      if (target instanceof RepositoryContainer) {
        throw new IllegalPathException("Path must be to a non-container.");
      }

      m_fileResourceService.getContents(uri, outputFilePath);
    } catch (ResourceNotFoundException e) {
      // A not-found from the content fetch is rewrapped as the repository variant, keeping its
      // path and localized message.
      throw new RepositoryResourceNotFoundException(e.getPath(),
          e.getLocalizedMessage());
    }

  }

  @Override
  public void delete(String path) throws RepositoryResourceNotFoundException,
      RepositoryResourceDeleteException {
    PathUtils.assertRepositoryPathIsLegal(path);

    // Even a legal path can be a target that PathUtils disallows for deletion; such a path is
    // refused with a delete exception that carries no resource object.
    if (PathUtils.pathIsIllegalDeleteTarget(path)) {
      throw new RepositoryResourceDeleteException(null,
          "Deletion of this is not supported in the API:" + path);
    }

    m_resourceService.delete(path);
  }

  @Override
  public RepositoryFile enableVersioningOnFile(String path, String comment,
      String startingVersion) throws RepositoryResourceNotFoundException,
      RepositoryResourceVersioningException {
    PathUtils.assertRepositoryPathIsLegal(path);

    return m_resourceService.enableVersioning(path, comment, startingVersion);
  }

  @Override
  public List<RepositoryResource> getChildren(String parentPath)
      throws RepositoryResourceNotFoundException {
    PathUtils.assertRepositoryPathIsLegal(parentPath);

    return m_resourceService.getChildren(parentPath);
  }

  @Override
  public RepositoryFile getFileVersion(String path, String versionLabel)
      throws RepositoryResourceNotFoundException {
    PathUtils.assertRepositoryPathIsLegal(path);
    // The label picks which version is returned, so it is validated alongside the path.
    PathUtils.assertVersionLabelIsLegal(versionLabel);

    return m_resourceService.getResourceByVersion(path, versionLabel);
  }

  @Override
  public List<String> getVersionLabels(String path)
      throws RepositoryResourceNotFoundException,
      RepositoryResourceVersioningException {
    PathUtils.assertRepositoryPathIsLegal(path);

    return m_resourceService.getVersionLabels(path);
  }

  @Override
  public List<RepositoryFile> getVersions(String path)
      throws RepositoryResourceNotFoundException,
      RepositoryResourceVersioningException {
    PathUtils.assertRepositoryPathIsLegal(path);

    return m_resourceService.getVersions(path);

  }

  @Override
  public RepositoryFile updateFileContents(String path,
      ResourceCheckinSpecification ciSpec, String localFileLocation)
      throws RepositoryResourceNotFoundException, IOException,
      RepositoryResourceVersioningException, RepositoryResourceCheckoutException {

    // The try wraps the validation, the lookups and the write together, so a
    // ResourceNotFoundException from any of them leaves the method as the repository not-found
    // exception.
    try {

      if (localFileLocation == null || localFileLocation.length() < 1) {
        throw new IllegalArgumentException(
            "Local file path must be non-null and have a value.");
      }
      PathUtils.assertLocalFilePathIsLegal(localFileLocation);
      PathUtils.assertRepositoryPathIsLegal(path);

      RepositoryResource targetResource = m_resourceService.getResource(path);
      // Only containers are refused here; any other resource type continues to the content write.
      if (targetResource instanceof RepositoryContainer) {
        throw new IllegalPathException(
            "Path must be to file, not container: " + path);
      }

      // clean up checkin null params
      if (ciSpec == null) {
        // For example, a call with ciSpec null writes using a spec built from an empty string, so
        // the file service always receives a spec.
        ciSpec = new ResourceCheckinSpecification("");
      }

      // Content is written directly to the repository URI, in place, without going through the
      // workspace.
      m_fileResourceService.setContentsInPlace(
          PathUtils.makeRepositoryURIStringFromPath(path), ciSpec,
          new File(localFileLocation));

      // The resource is looked up again after the write, so the caller receives its state after
      // the update rather than the object fetched before it.
      return (RepositoryFile) m_resourceService.getResource(path);

    } catch (ResourceNotFoundException e) {
      throw new RepositoryResourceNotFoundException(e.getPath(),
          e.getLocalizedMessage());
    }

  }

  @Override
  public void undoCheckout(String path)
      throws RepositoryResourceUndoCheckoutException {

    PathUtils.assertRepositoryPathIsLegal(path);
    m_resourceService.undoCheckout(path);
  }

  @Override
  public void updateContentInWorkspaceAndCheckin(String path,
      String localFilePath, ResourceCheckinSpecification ciSpec)
      throws RepositoryResourceNotFoundException,
      RepositoryResourceVersioningException,
      RepositoryResourceCheckoutException, IOException,
      RepositoryResourceCheckinException {

    try {

      if (localFilePath == null || localFilePath.length() < 1) {
        throw new IllegalArgumentException(
            "Local file path must be non-null and have a value.");
      }
      PathUtils.assertLocalFilePathIsLegal(localFilePath);
      PathUtils.assertRepositoryPathIsLegal(path);

      RepositoryResource target = m_resourceService.getResource(path);
      // This is stricter than updateFileContents: anything that is not a RepositoryFile is
      // refused, because the checkout test below needs the file type.
      if (!(target instanceof RepositoryFile)) {
        throw new IllegalPathException(
            "Path must specify a file, not a container in this version of "
                + "the API:" + path);
      }
      RepositoryFile repoFile = (RepositoryFile) target;

      // A file that is not checked out is refused before any content is written, so nothing
      // reaches the workspace.
      if (!repoFile.isCheckedOut()) {
        throw new RepositoryResourceCheckinException(null,
            "Specified file is not currently checked out: :" + path);
      }

      // Content goes to the workspace URI, not to the repository; the check-in after the try block
      // turns it into new repository content.
      m_fileResourceService.setContents(
          PathUtils.makeWorkspaceURIStringFromPath(path), localFilePath);

    }

    catch (RepositoryResourceCheckinException e) {
      // Rethrown unchanged so the not-checked-out error keeps its checkin type and message.
      throw e;
    } catch (ResourceNotFoundException e) {
      // Unlike downloadFile, the original message is prefixed with context about the
      // upload-and-checkin step.
      throw new RepositoryResourceNotFoundException(e.getPath(),
          "Unable to upload to workspace and checkin: "
              + " " + e.getLocalizedMessage());
    }

    // The check-in runs outside the try and only after the workspace write has succeeded; ciSpec
    // is passed as given, with no null replacement as in updateFileContents.
    m_resourceService.checkinFileFromWorkspace(ciSpec, path);

  }

  /**
   * This is a workspace operation only. The current version from the repository
   * is downloaded to the workspace and is not checked out.
   */
  @Override
  public void getCurrentFileVersionToWorkspace(String path)
      throws RepositoryResourceNotFoundException, IOException,
      WorkspaceResourceNotFoundException {
    PathUtils.assertRepositoryPathIsLegal(path);

    // Only the path is checked; whether the workspace copy is overwritten depends on the server
    // service.
    m_resourceService.getCurrentVersionToWorkspace(path);
  }

  /**
   * This is a workspace operation only. Downloads the specified version from
   * the repository to the workspace and is not checked out.
   * 
   */
  @Override
  public void getFileVersionToWorkspace(String path, String versionLabel)
      throws RepositoryResourceNotFoundException, IOException,
      WorkspaceResourceNotFoundException {
    PathUtils.assertRepositoryPathIsLegal(path);
    // The label selects which stored version is copied into the workspace, so it is checked along
    // with the path.
    PathUtils.assertVersionLabelIsLegal(versionLabel);

    m_resourceService.getVersionToWorkspace(path, versionLabel);
  }

  @Override
  public RepositoryResource rename(String path, String name)
      throws RepositoryResourceNotFoundException,
      RepositoryResourceExistsException, RepositoryResourceRenameException {
    // This method checks the path with the workspace-path rule, while the other methods here use
    // the repository-path rule.
    PathUtils.assertWorkspacePathIsLegal(path);
    // The new name must contain non-whitespace text; it is a bare name, not a path, so the path
    // rules do not apply to it.
    AssertionUtils.assertHasText(name,
        "Name provided for rename must have be a valid name.");
    return m_resourceService.rename(path, name);
  }

  @Override
  public void markForAddAndCheckinFileFromWorkspace(String path,
      boolean versionFile, ResourceCheckinSpecification checkinSpecification)
      throws RepositoryResourceCheckinException, ResourceNotFoundException,
      MarkForAddException {

    PathUtils.assertRepositoryPathIsLegal(path);
    // Marking for add and checking in happen in a single server call, with versionFile deciding
    // whether the new file is versioned.
    m_resourceService.markForAddAndCheckinFileFromWorkspace(path, versionFile,
        checkinSpecification);
  }

  @Override
  public RepositoryFile lockFile(String path)
      throws RepositoryResourceNotFoundException,
      RepositoryResourceLockException {
    PathUtils.assertRepositoryPathIsLegal(path);
    // Returns the file object from the server service, so the caller can see the lock state
    // without making a separate lookup.
    return m_resourceService.lockFile(path);
  }

  @Override
  public RepositoryFile unlockFile(String path)
      throws RepositoryResourceNotFoundException,
      RepositoryResourceUnlockException {
    PathUtils.assertRepositoryPathIsLegal(path);
    // Mirrors lockFile: the path is checked and the server service's updated file is returned.
    return m_resourceService.unlockFile(path);
  }
}
