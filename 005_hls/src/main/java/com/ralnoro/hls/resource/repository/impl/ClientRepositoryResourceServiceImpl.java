/*
 * Guards a repository resource API: every interface method first checks its repository path, and
 * where relevant its local file path or version label, then hands the call to an injected
 * RepositoryResourceService of the same interface. Operations that move file content between the
 * local file system and the repository or workspace go through the injected FileResourceService,
 * often after a getResource lookup that rejects containers. Some methods chain steps in a fixed
 * order, such as checkout then download, or workspace upload then checkin. A
 * ResourceNotFoundException from those steps is translated into a repository or workspace
 * not-found exception. Both services are set through @Required setters and must be wired before
 * use.
 */
package com.ralnoro.hls.resource.repository.impl;

import com.ralnoro.hls.common.exception.IllegalPathException;
import com.ralnoro.hls.resource.exception.ResourceNotFoundException;
import com.ralnoro.hls.resource.impl.FileResourceService;
import com.ralnoro.hls.resource.repository.RepositoryContainer;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.resource.repository.RepositoryFolder;
import com.ralnoro.hls.resource.repository.RepositoryResource;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;
import com.ralnoro.hls.resource.repository.SynchronizationInfo;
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
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.hls.utils.impl.PathUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Required;

/**
 * The Class ClientRepositoryResourceServiceImpl. Provides various repository resource-oriented functions
 * to facilitate the API endpoint implementations.
 *
 * @see com.ralnoro.hls.resource.repository.RepositoryResourceService
 */
public class ClientRepositoryResourceServiceImpl implements RepositoryResourceService
{
    /** Log for class. */
    private static final Log LOG = LogFactory.getLog(ClientRepositoryResourceServiceImpl.class);
    // dependencies
    private FileResourceService fileResourceService = null;
    /**
     * Delegate that does the repository work; most methods here only add argument checks in front
     * of it and return its result unchanged.
     */
    private RepositoryResourceService repositoryResourceService = null;

    // CSOFF: ----------------------------------------------------------------
    // DESIGN: dependency injection methods
    // ------------------------------------------------------------------------

    /**
     * Required: fileResourceService.
     * @param fileResourceService The value to set.
     */
    @Required
    public void setFileResourceService(final FileResourceService fileResourceService)
    {
        // @Required lets the Spring container report a bean whose setter was never called, when
        // required-annotation processing is enabled.
        this.fileResourceService = fileResourceService;
    }

    /**
     * Required: repositoryResourceService.
     * @param repositoryResourceService The value to set.
     */
    @Required
    public void setRepositoryResourceService(final RepositoryResourceService repositoryResourceService)
    {
        this.repositoryResourceService = repositoryResourceService;
    }

    // CSON: ----------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkinFileFromWorkspace(
        String path, ResourceCheckinSpecification checkinSpecification)
        throws RepositoryResourceCheckinException, RepositoryResourceNotFoundException
    {
        LOG.debug("Entering checkinFromWorkspace - workspace= and path=" + path);
        PathUtils.assertRepositoryPathIsLegal(path);
        repositoryResourceService.checkinFileFromWorkspace(path, checkinSpecification);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkoutFileToWorkspace(String path) throws RepositoryResourceNotFoundException, RepositoryResourceCheckoutException
    {
        LOG.debug("Entering checkoutToWorkspace - workspace= and path=" + path);
        PathUtils.assertRepositoryPathIsLegal(path);
        repositoryResourceService.checkoutFileToWorkspace(path);
    }


    /**
     * {@inheritDoc}
     *
     * @throws RepositoryResourceNotFoundException the repository resource not found exception
     * @throws RepositoryResourceCheckoutException the repository resource checkout exception
     * @throws IOException Signals that an I/O exception has occurred.
     * @throws WorkspaceResourceNotFoundException the workspace resource not found exception
     */
    @Override
    public void checkoutFileToWorkspaceAndDownload(String path, String localFilePath)
        throws RepositoryResourceNotFoundException, RepositoryResourceCheckoutException, IOException, WorkspaceResourceNotFoundException
    {
        LOG.debug("Entering checkoutAndGetContent - userid=, path=" + path + ", and localFilePath=" + localFilePath);

        // A null or empty local path is rejected with IllegalArgumentException before PathUtils
        // judges its legality; the same guard recurs in each method that takes a local file.
        if (localFilePath == null || localFilePath.length() < 1)
        {
            throw new IllegalArgumentException("LocalFilePath must be non-null and have a value.");
        }
        PathUtils.assertLocalFilePathIsLegal(localFilePath);
        PathUtils.assertRepositoryPathIsLegal(path);

        // Writability is checked before the checkout, so an unusable output file fails with
        // IOException before the repository file is checked out.
        if (!PathUtils.localFileIsWritable(localFilePath))
        {
            final String exceptionMessage = "Could not open specified output file for writing: " + localFilePath;
            LOG.error(exceptionMessage);
            throw new IOException("Could not open specified output file for writing:  " + localFilePath);
        }

        // Do the checkout.
        repositoryResourceService.checkoutFileToWorkspace(path);
        LOG.debug("checkout to workspace complete, now downloading to local system.");

        // Get the file's content.
        String wsURIString = PathUtils.makeWorkspaceURIStringFromPath(path);
        // Content is read from the workspace copy that the checkout just produced, addressed by a
        // workspace URI built from the repository path.
        try
        {
            fileResourceService.getContents(wsURIString, localFilePath);
        }
        catch (ResourceNotFoundException re)
        {
            // A missing workspace file is reported as WorkspaceResourceNotFoundException with the
            // path from the caught exception; the checkout that already succeeded is left in
            // place.
            throw new WorkspaceResourceNotFoundException(re.getPath(), "Check out succeeded but file was not found in workspace.");
        }

        LOG.debug("checkoutAndGetContent complete.");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public RepositoryResource copy(String sourcePath, String destinationPath)
        throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, RepositoryResourceCopyException
    {
        // Both source and destination are validated before the delegate runs, so an illegal
        // destination fails before any copy starts.
        LOG.debug("Entering copy - sourcePath=" + sourcePath + " and destinationPath=" + destinationPath);
        PathUtils.assertRepositoryPathIsLegal(sourcePath);
        PathUtils.assertRepositoryPathIsLegal(destinationPath);
        return repositoryResourceService.copy(sourcePath, destinationPath);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RepositoryResource move(String sourcePath, String destinationFolderPath)
        throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, RepositoryResourceMoveException
    {
        LOG.debug("Entering move - sourcePath=" + sourcePath + " and destinationFolderPath=" + destinationFolderPath);

        PathUtils.assertRepositoryPathIsLegal(sourcePath);
        PathUtils.assertRepositoryPathIsLegal(destinationFolderPath);
        return repositoryResourceService.move(sourcePath, destinationFolderPath);
    }


    /**
     * Only the path is validated; whether missing parents are created is left to the delegate
     * through createParentFolders.
     */
    @Override
    public RepositoryFolder createFolder(String path, boolean createParentFolders)
        throws RepositoryResourceNotFoundException, RepositoryResourceExistsException
    {
        LOG.debug("Entering createContainer - path=" + path + " and createParents=" + createParentFolders);

        PathUtils.assertRepositoryPathIsLegal(path);
        return repositoryResourceService.createFolder(path, createParentFolders);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public RepositoryFile createFile(String path, String localFilePath, String comment, boolean createParentFolders)
        throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, IOException
    {
        if (localFilePath == null || localFilePath.length() < 1)
        {
            throw new IllegalArgumentException("LocalFilePath must be non-null and have a value.");
        }
        PathUtils.assertLocalFilePathIsLegal(localFilePath);
        PathUtils.assertRepositoryPathIsLegal(path);

        // Content comes from a local file, so the file service creates the resource; its argument
        // order differs, with comment before localFilePath.
        return fileResourceService.createRepositoryFile(path, comment, localFilePath, createParentFolders);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public RepositoryFile createVersionedFile(String path, String localFilePath, String comment, String startingVersion,
        boolean createParentFolders)
        throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, IOException
    {
        if (localFilePath == null || localFilePath.length() < 1)
        {
            throw new IllegalArgumentException("LocalFilePath must be non-null and have a value.");
        }
        PathUtils.assertLocalFilePathIsLegal(localFilePath);
        PathUtils.assertRepositoryPathIsLegal(path);

        // The file service takes startingVersion and comment before localFilePath, a different
        // order from this method's own parameters.
        return fileResourceService.createVersionedFile(path, startingVersion, comment, localFilePath, createParentFolders);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean exists(String path)
    {
        // Even an existence check validates its path first, so an illegal path fails rather than
        // returning false.
        PathUtils.assertRepositoryPathIsLegal(path);
        return repositoryResourceService.exists(path);
    }


    @Override
    public RepositoryResource getResource(String path) throws RepositoryResourceNotFoundException
    {
        PathUtils.assertRepositoryPathIsLegal(path);
        return repositoryResourceService.getResource(path);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public RepositoryFile disableVersioningOnFile(String path, String comment)
        throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException
    {
        PathUtils.assertRepositoryPathIsLegal(path);

        return repositoryResourceService.disableVersioningOnFile(path, comment);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void downloadFile(String path, String version, String outputFilePath)
        throws RepositoryResourceNotFoundException, IOException
    {
        if (outputFilePath == null || outputFilePath.length() < 1)
        {
            throw new IllegalArgumentException("LocalFilePath must be non-null and have a value.");
        }
        PathUtils.assertLocalFilePathIsLegal(outputFilePath);
        PathUtils.assertRepositoryPathIsLegal(path);

        // The URI combines path and version label, so the requested version is fetched rather than
        // the current content.
        String uri = PathUtils.makeRepositoryURIStringFromPathAndVersionLabel(path, version);
        try
        {
            // The lookup rejects folders below and surfaces a missing path before any download is
            // attempted.
            RepositoryResource target = repositoryResourceService.getResource(path);

            // A container target fails with IllegalPathException instead of reaching the file
            // service.
            if (target instanceof RepositoryContainer)
            {
                throw new IllegalPathException("Path must be to a non-container.");
            }

            fileResourceService.getContents(uri, outputFilePath);
        }
        catch (ResourceNotFoundException e)
        {
            // A not-found from the lookup or the download is rethrown as
            // RepositoryResourceNotFoundException, keeping its path and localized message.
            throw new RepositoryResourceNotFoundException(e.getPath(), e.getLocalizedMessage());
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void delete(String path)
        throws RepositoryResourceNotFoundException, RepositoryResourceDeleteException
    {
        PathUtils.assertRepositoryPathIsLegal(path);
        // Some paths that pass the legality check are still refused for deletion; PathUtils
        // decides which, and the delegate is never called for them.
        if (PathUtils.pathIsIllegalDeleteTarget(path))
        {
            // The exception carries a null path; the refused path appears only in the message.
            throw new RepositoryResourceDeleteException(null, "Deletion of this is not supported in the API:" + path);
        }
        repositoryResourceService.delete(path);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public RepositoryFile enableVersioningOnFile(String path, String comment, String startingVersion)
        throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException
    {
        PathUtils.assertRepositoryPathIsLegal(path);

        return repositoryResourceService.enableVersioningOnFile(path, comment, startingVersion);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public List<RepositoryResource> getChildren(String parentPath) throws RepositoryResourceNotFoundException
    {
        PathUtils.assertRepositoryPathIsLegal(parentPath);

        return repositoryResourceService.getChildren(parentPath);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public RepositoryFile getFileVersion(String path, String version) throws RepositoryResourceNotFoundException
    {
        PathUtils.assertRepositoryPathIsLegal(path);
        // The version label is validated as well as the path before the delegate looks it up.
        PathUtils.assertVersionLabelIsLegal(version);

        return repositoryResourceService.getFileVersion(path, version);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getVersionLabels(String path)
        throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException
    {
        PathUtils.assertRepositoryPathIsLegal(path);

        return repositoryResourceService.getVersionLabels(path);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public List<RepositoryFile> getVersions(String path)
        throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException
    {
        PathUtils.assertRepositoryPathIsLegal(path);

        return repositoryResourceService.getVersions(path);
    }


    @Override
    public RepositoryFile updateFileContents(String path, ResourceCheckinSpecification ciSpec, String localFileLocation)
        throws RepositoryResourceNotFoundException, IOException, RepositoryResourceVersioningException,
            RepositoryResourceCheckoutException
    {
        try
        {

            // Null or empty local paths are rejected before the repository is queried.
            if (localFileLocation == null || localFileLocation.length() < 1)
            {
                throw new IllegalArgumentException("Local file path must be non-null and have a value.");
            }
            PathUtils.assertLocalFilePathIsLegal(localFileLocation);

            PathUtils.assertRepositoryPathIsLegal(path);

            // Validate the input repository resource:  folders are not legal.
            RepositoryResource targetResource = repositoryResourceService.getResource(path);
            // Containers are refused here, which the cast to RepositoryFile in the return
            // statement relies on.
            if (targetResource instanceof RepositoryContainer)
            {
                throw new IllegalPathException("Path must be to file, not container: " + path);
            }

            // A null checkin specification is replaced by one built from an empty string, so the
            // file service always receives a specification.
            ResourceCheckinSpecification newCiSpec = ciSpec;
            if (newCiSpec == null)
            {
                newCiSpec = new ResourceCheckinSpecification("");
            }

            // Content is written in place at the repository URI, not through a workspace checkout
            // and checkin as updateContentInWorkspaceAndCheckin does.
            fileResourceService.setContentsInPlace(
                PathUtils.makeRepositoryURIStringFromPath(path), newCiSpec, new File(localFileLocation));

            // The resource is fetched again after the write, so the returned file reflects the
            // updated state rather than the earlier lookup.
            return (RepositoryFile) repositoryResourceService.getResource(path);
        }
        catch (ResourceNotFoundException rnfe)
        {
            // Not-found errors from the lookups or the write are rethrown as
            // RepositoryResourceNotFoundException with the same path and message.
            throw new RepositoryResourceNotFoundException(rnfe.getPath(), rnfe.getLocalizedMessage());
        }
    }


    @Override
    public void undoCheckout(String path) throws RepositoryResourceUndoCheckoutException
    {
        PathUtils.assertRepositoryPathIsLegal(path);
        repositoryResourceService.undoCheckout(path);
    }


    @Override
    public void updateContentInWorkspaceAndCheckin(String path, String localFilePath, ResourceCheckinSpecification ciSpec)
        throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException, RepositoryResourceCheckoutException,
            IOException, RepositoryResourceCheckinException
    {
        try
        {
            // Validation, lookup and upload sit inside the try so their not-found errors are
            // translated; the checkin at the end sits outside it.
            if (localFilePath == null || localFilePath.length() < 1)
            {
                throw new IllegalArgumentException("Local file path must be non-null and have a value.");
            }
            PathUtils.assertLocalFilePathIsLegal(localFilePath);

            PathUtils.assertRepositoryPathIsLegal(path);

            // This implementation only checks in files to workspace in existing repository files.
            // TODO: Determine how or if we wish to support checking in via workspace for new files in API.
            RepositoryResource target = repositoryResourceService.getResource(path);
            // instanceof is also false for a null lookup result, so anything other than an
            // existing file is refused with IllegalPathException.
            if (!(target instanceof RepositoryFile))
            {
                throw new IllegalPathException("Path must specify a file, not a container in this version of the API:" + path);
            }

            RepositoryFile repoFile = (RepositoryFile) target;
            // Upload is allowed only into an existing checkout; otherwise a checkin exception is
            // raised before the workspace is touched.
            if (!repoFile.isCheckedOut())
            {
                throw new RepositoryResourceCheckinException(null, "Specified file is not currently checked out: :" + path);
            }
            // The local file replaces the workspace copy of the checked-out file, which the
            // checkin below then commits.
            String wsURIString = PathUtils.makeWorkspaceURIStringFromPath(path);
            fileResourceService.setContents(wsURIString, localFilePath);
        }
        catch (RepositoryResourceCheckinException rce)
        {
            // This handler is listed before the not-found handler, so checkin exceptions raised
            // above are rethrown unchanged rather than translated.
            throw rce;
        }
        catch (ResourceNotFoundException rnfe)
        {
            throw new RepositoryResourceNotFoundException(rnfe.getPath(),
                "Unable to upload to workspace and checkin:  " + rnfe.getLocalizedMessage());
        }
        // The checkin runs only after the upload succeeded, and since it is outside the try its
        // exceptions reach the caller untranslated; ciSpec is forwarded even when null.
        repositoryResourceService.checkinFileFromWorkspace(path, ciSpec);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public void getCurrentFileVersionToWorkspace(String path)
        throws RepositoryResourceNotFoundException, IOException, WorkspaceResourceNotFoundException
    {
        PathUtils.assertRepositoryPathIsLegal(path);

        repositoryResourceService.getCurrentFileVersionToWorkspace(path);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void getLatestFileVersionToWorkspace(String path)
        throws RepositoryResourceNotFoundException, IOException, WorkspaceResourceNotFoundException
    {
        PathUtils.assertRepositoryPathIsLegal(path);

        repositoryResourceService.getLatestFileVersionToWorkspace(path);

    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void getFileVersionToWorkspace(String path, String version)
        throws RepositoryResourceNotFoundException, IOException, WorkspaceResourceNotFoundException
    {
        PathUtils.assertRepositoryPathIsLegal(path);
        PathUtils.assertVersionLabelIsLegal(version);

        repositoryResourceService.getFileVersionToWorkspace(path, version);
    }


    @Override
    public RepositoryResource rename(String path, String name)
        throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, RepositoryResourceRenameException
    {
        PathUtils.assertRepositoryPathIsLegal(path);
        // Only non-blank text is required of the new name; any further naming rules are left to
        // the delegate.
        AssertionUtils.assertHasText(name, "Name provided for rename must have be a valid name.");
        return repositoryResourceService.rename(path, name);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void markForAddAndCheckinFileFromWorkspace(
        String path, boolean versionFile, ResourceCheckinSpecification checkinSpecification)
        throws RepositoryResourceCheckinException, ResourceNotFoundException
    {
        PathUtils.assertRepositoryPathIsLegal(path);
        repositoryResourceService.markForAddAndCheckinFileFromWorkspace(path, versionFile, checkinSpecification);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public RepositoryFile lockFile(String path)
        throws RepositoryResourceNotFoundException, RepositoryResourceLockException
    {
        PathUtils.assertRepositoryPathIsLegal(path);
        return repositoryResourceService.lockFile(path);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public RepositoryFile unlockFile(String path)
        throws RepositoryResourceNotFoundException, RepositoryResourceUnlockException
    {
        PathUtils.assertRepositoryPathIsLegal(path);
        return repositoryResourceService.unlockFile(path);
    }

    @Override
    public RepositoryResource updateResource(final RepositoryResource resource) throws RepositoryResourceNotFoundException
    {
        // The null check comes first so the getter calls below cannot throw NullPointerException;
        // identifier, path, object type and attributes are then checked in turn before the update
        // is delegated.
        AssertionUtils.assertNotNull(resource, "Repository resource is required when updating attributes");
        AssertionUtils.assertHasText(resource.getIdentifier(),
            "Repository resource identifier is required when updating attributes");
        PathUtils.assertRepositoryPathIsLegal(resource.getPath());
        AssertionUtils.assertHasText(resource.getObjectType(),
            "Repository resource object type is required when updating attributes");
        AssertionUtils.assertNotEmpty(resource.getAttributes(),
            "Repository resource attributes are required when updating attributes");

        return repositoryResourceService.updateResource(resource);
    }

    @Override
    public SynchronizationInfo getSynchronizationInfo(String path)
    {
        // Only the path is validated; the synchronization state is computed by the delegate.
        PathUtils.assertRepositoryPathIsLegal(path);
        return repositoryResourceService.getSynchronizationInfo(path);
    }

    @Override
    public Set<SynchronizationInfo> getSynchronizationInfos(final String folderPath, final boolean includeSubFolders)
        throws RepositoryResourceNotFoundException
    {
        // includeSubFolders is forwarded as given, and the set of results comes straight from the
        // delegate.
        PathUtils.assertRepositoryPathIsLegal(folderPath);
        return repositoryResourceService.getSynchronizationInfos(folderPath, includeSubFolders);
    }
}
