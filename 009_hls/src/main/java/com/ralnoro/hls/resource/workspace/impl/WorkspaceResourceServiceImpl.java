/*
 * Maps path-based workspace operations onto three injected platform services and converts their
 * results and errors into this API's types. Reads, folder creation, listing and deletion turn the
 * path into a workspace URI with PathUtils and call the resource service. Copy, rename and move
 * look up nodes in the current user's workspace, which the user resource service supplies, and
 * call the workspace service. Results pass through WorkspaceResourceHelper to become API objects,
 * expected platform exceptions are mapped to matching workspace exceptions, and any other
 * throwable goes through CommonConversionUtils.handleOtherThrowable. The three services must be
 * injected through the setters before any call, and the file content operations always throw.
 */
package com.ralnoro.hls.resource.workspace.impl;

import com.ralnoro.hls.client.utils.RelativePathUtility;
import com.ralnoro.hls.common.exception.IllegalPathException;
import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.resource.workspace.WorkspaceFile;
import com.ralnoro.hls.resource.workspace.WorkspaceFolder;
import com.ralnoro.hls.resource.workspace.WorkspaceResource;
import com.ralnoro.hls.resource.workspace.WorkspaceResourceService;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceCopyException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceDeleteException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceExistsException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceMoveException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceNotFoundException;
import com.ralnoro.hls.utils.impl.PathUtils;
import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.resource.client.ResourceService;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceDeleteException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceExistsException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceNotFoundException;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceContainer;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceNode;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceService;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemCopyException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemExistsException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemMoveException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;
import com.ralnoro.lsaf.svcs.security.user.client.UserResourceService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Required;

/**
 * Low level implementation of the {@link WorkspaceResourceService}.
 * 
 * This implementation delegates to the ResourceService, WorkspaceService and UserResourceService.
 */
public class WorkspaceResourceServiceImpl implements WorkspaceResourceService {
    /**
     * The single relationship name that getChildren passes to getRelatedResources to ask for the
     * parent's children.
     */
    private static final String PARENT_CHILD_RELATIONSHIP = "parent-child";
    private ResourceService resourceService;
    /**
     * Used by copy, rename and move to look up nodes by path and to perform the operation.
     */
    private WorkspaceService workspaceService;
    /**
     * Supplies the current user's workspace, against which copy, rename and move resolve their
     * paths.
     */
    private UserResourceService userResourceService;

    /**
     * Set the resource service.
     * 
     * @param resourceService The resource service.
     */
    @Required
    public void setResourceService(ResourceService resourceService) {
        this.resourceService = resourceService;
    }

    /**
     * Injects the service that copy, rename and move call; it must be set before they run, because
     * they dereference the field directly.
     */
    @Required
    public void setWorkspaceService(WorkspaceService workspaceService) {
        this.workspaceService = workspaceService;
    }

    /**
     * Must be set before copy, rename or move, since each of them starts by asking this service
     * for the current user's workspace.
     */
    @Required
    public void setUserResourceService(UserResourceService userResourceService) {
        this.userResourceService = userResourceService;
    }

    @Override
    public WorkspaceResource getResource(String path) throws WorkspaceResourceNotFoundException {
        try {
            // The caller's path is turned into a workspace URI first, because the resource service
            // is addressed by URI.
            Resource internalRet = resourceService.getResource(PathUtils.makeWorkspaceURIStringFromPath(path));
            return WorkspaceResourceHelper.toAPIWorkspaceResource(internalRet);
        } catch (ResourceNotFoundException rnf) {
            // The not-found case keeps the caller's path and the localized message but, unlike the
            // other methods, attaches no cause.
            WorkspaceResourceNotFoundException prnf = new WorkspaceResourceNotFoundException(path, rnf.getLocalizedMessage());
            throw prnf;
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    @Override
    public boolean exists(String path) {
        boolean rval = false;
        try {
            // Any failure, including one from the URI conversion, goes through
            // handleOtherThrowable instead of being reported as false.
            rval = resourceService.exists(PathUtils.makeWorkspaceURIStringFromPath(path));
            return rval;
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    @Override
    public WorkspaceFolder createFolder(String path, boolean createParentContainers) throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException {
        try {
            String correctedPathToRemoveTrailingSlashes = path;
            // Only one trailing separator, slash or backslash, is removed; "/a/b/" becomes "/a/b",
            // while "/a/b//" becomes "/a/b/".
            if (path.endsWith("/") || path.endsWith("\\")) {
                correctedPathToRemoveTrailingSlashes = path.substring(0, path.length() - 1);
            }
            String uri = PathUtils.makeWorkspaceURIStringFromPath(correctedPathToRemoveTrailingSlashes);
            // createParentContainers is passed straight through to the resource service.
            Resource ret = resourceService.createContainer(uri, createParentContainers);
            return WorkspaceResourceHelper.toAPIWorkspaceFolder(ret);
        } catch (ResourceNotFoundException rnf) {
            // Exceptions report the caller's original path, not the trimmed one, with the platform
            // exception attached after stripExceptionOfIdentity.
            throw new WorkspaceResourceNotFoundException(path, rnf.getMessage(), CommonConversionUtils.stripExceptionOfIdentity(rnf));
        } catch (ResourceExistsException ree) {
            throw new WorkspaceResourceExistsException(path, ree.getMessage(), CommonConversionUtils.stripExceptionOfIdentity(ree));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    @Override
    public List<WorkspaceResource> getChildren(String parent) throws WorkspaceResourceNotFoundException {
        try {
            String parentURI = PathUtils.makeWorkspaceURIStringFromPath(parent);
            Resource parentResource = resourceService.getResource(parentURI);
            // The parent is fetched first, so a missing parent surfaces as not found before any
            // listing; the IllegalPathException thrown here is not one of the declared workspace
            // exceptions and leaves through the Throwable handler.
            if (parentResource.getType().equals("file")) {
                throw new IllegalPathException("GetChildren called on a file instead of a container:  " + parent);
            }
            List<String> relationships = new ArrayList<String>();
            relationships.add(PARENT_CHILD_RELATIONSHIP);
            // Children are the resources related to the parent URI under the parent-child
            // relationship, converted as a list.
            List<Resource> internalList = resourceService.getRelatedResources(parentURI, relationships);
            return WorkspaceResourceHelper.toAPIWorkspaceResources(internalList);
        } catch (ResourceNotFoundException rnf) {
            throw new WorkspaceResourceNotFoundException(parent, rnf.getMessage(), CommonConversionUtils.stripExceptionOfIdentity(rnf));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    @Override
    public void delete(String path) throws WorkspaceResourceNotFoundException, WorkspaceResourceDeleteException {
        try {
            // Not-found and delete failures are mapped separately, both carrying the path and the
            // stripped cause.
            resourceService.deleteResource(PathUtils.makeWorkspaceURIStringFromPath(path));
        } catch (ResourceNotFoundException rnf) {
            throw new WorkspaceResourceNotFoundException(path, rnf.getMessage(), CommonConversionUtils.stripExceptionOfIdentity(rnf));
        } catch (ResourceDeleteException rde) {
            throw new WorkspaceResourceDeleteException(path, rde.getMessage(), CommonConversionUtils.stripExceptionOfIdentity(rde));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    @Override
    public WorkspaceResource copy(String sourcePath, String destinationPath) throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException, WorkspaceResourceCopyException {
        try {
            // The source is resolved before the destination is parsed, so a missing source is
            // reported even when the destination string is malformed.
            Workspace ws = this.userResourceService.getCurrentUserWorkspace();
            WorkspaceNode source = workspaceService.getByPath(ws, sourcePath);
            String tempPath = destinationPath;
            // Backslashes are normalised to slashes only in this working copy; a destination with
            // no separator, such as "c.txt", is rejected.
            tempPath = tempPath.replace('\\', '/');
            if (tempPath.lastIndexOf('/') == -1)
                throw new IllegalArgumentException(
                        "Destination path must be a valid path to the file or folder you wish to create via your copy.");
            // A single trailing slash is dropped so the last segment names the copy; "/a/b/"
            // becomes "/a/b", giving name "b" in folder "/a", and "/" becomes empty and is
            // rejected.
            if (tempPath.lastIndexOf('/') == tempPath.length() - 1) {
                tempPath = tempPath.substring(0, tempPath.length() - 1);
                if (tempPath.lastIndexOf('/') == -1)
                    throw new IllegalArgumentException(
                            "Destination path must be a valid path to the file or folder you wish to create via your copy.");
            }
            // For "/a/b/c.txt" the name is "c.txt" and the folder is "/a/b".
            String targetName = tempPath.substring(tempPath.lastIndexOf('/') + 1);
            // The folder is cut from the unconverted destinationPath at the index found in
            // tempPath; replace keeps the length, so the index lines up, but backslashes in the
            // folder part are kept.
            String targetFolder = destinationPath.substring(0, tempPath.lastIndexOf('/'));
            WorkspaceNode destination = workspaceService.getByPath(ws, targetFolder);
            // A destination that resolves to something other than a container is reported as not
            // found, naming the folder in the message but with a null path.
            if (!(destination instanceof WorkspaceContainer)) {
                throw new WorkspaceResourceNotFoundException(null, "WorkspaceFolder not found at path specified: " + targetFolder);
            }
            WorkspaceNode result = workspaceService.copy(source, (WorkspaceContainer) destination, targetName);
            WorkspaceResource retValue = WorkspaceResourceHelper.toAPIWorkspaceResource(result);
            return retValue;
        } catch (WorkspaceItemNotFoundException e) {
            throw new WorkspaceResourceNotFoundException(null, e.getMessage());
        } catch (WorkspaceItemExistsException e) {
            throw new WorkspaceResourceExistsException(null, e.getMessage());
        } catch (WorkspaceItemCopyException e) {
            throw new WorkspaceResourceCopyException(null, e.getMessage());
        } catch (WorkspaceResourceNotFoundException e) {
            throw e;
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    @Override
    public WorkspaceResource rename(String path, String name) throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException {
        // The name is validated outside the try block, so a failure there is not routed through
        // handleOtherThrowable.
        WorkspaceResourceHelper.validateName(name);
        WorkspaceResource rval = null;
        try {
            Workspace ws = this.userResourceService.getCurrentUserWorkspace();
            WorkspaceNode source = workspaceService.getByPath(ws, path);
            // The node is found by path in the current user's workspace, renamed by the workspace
            // service, and the returned node is converted.
            rval = WorkspaceResourceHelper.toAPIWorkspaceResource(workspaceService.rename(source, name));
        } catch (WorkspaceItemNotFoundException e) {
            throw new WorkspaceResourceNotFoundException(null, e.getMessage());
        } catch (WorkspaceItemExistsException e) {
            throw new WorkspaceResourceExistsException(null, e.getMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }

    @Override
    public WorkspaceResource move(String sourcePath, String destinationFolderPath) throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException, WorkspaceResourceMoveException {
        try {
            Workspace ws = this.userResourceService.getCurrentUserWorkspace();
            WorkspaceNode source = workspaceService.getByPath(ws, sourcePath);
            // Unlike copy, the whole destination path names the folder the source goes into, and
            // the moved item keeps the name taken from sourcePath.
            String tempPath = destinationFolderPath;
            tempPath = tempPath.replace('\\', '/');
            if (tempPath.lastIndexOf('/') == -1)
                throw new IllegalArgumentException(
                        "Target path must be a valid path to the file or folder you wish to create via your move.");
            // One trailing slash is dropped: "/a/b/" gives folder "/a/b", while "b" or "/" is
            // rejected.
            if (tempPath.endsWith("/")) {
                tempPath = tempPath.substring(0, tempPath.length() - 1);
                if (tempPath.lastIndexOf('/') == -1)
                    throw new IllegalArgumentException(
                            "Target path must be a valid path to the file or folder you wish to create via your move.");
            }
            String destName = RelativePathUtility.getName(sourcePath);
            // Here the normalised tempPath, with backslashes converted, is the path that gets
            // looked up.
            WorkspaceNode destinationParent = workspaceService.getByPath(ws, tempPath);
            if (!(destinationParent instanceof WorkspaceContainer)) {
                // Unlike the matching check in copy, this not-found carries the folder path.
                throw new WorkspaceResourceNotFoundException(tempPath, "Workspace folder not found at path specified: " + tempPath);
            }
            WorkspaceNode result = workspaceService.move(source, (WorkspaceContainer) destinationParent, destName);
            WorkspaceResource retValue = WorkspaceResourceHelper.toAPIWorkspaceResource(result);
            return retValue;
        } catch (WorkspaceItemNotFoundException e) {
            throw new WorkspaceResourceNotFoundException(null, e.getMessage());
        } catch (WorkspaceItemExistsException e) {
            throw new WorkspaceResourceExistsException(null, e.getMessage());
        } catch (WorkspaceItemMoveException e) {
            throw new WorkspaceResourceMoveException(null, e.getMessage());
        } catch (WorkspaceResourceNotFoundException e) {
            throw e;
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    @Override
    public WorkspaceFile createFile(String path, String localFilePath, boolean createParentFolders) {
        // File creation, download and content update always throw the platform's
        // UnsupportedOperationException, whose message names the file handler servlet.
        throw new com.ralnoro.lsaf.svcs.core.common.client.UnsupportedOperationException("Functionality is provided by file handler servlet");
    }

    @Override
    public void downloadFile(String path, String outputFilePath) {
        throw new com.ralnoro.lsaf.svcs.core.common.client.UnsupportedOperationException("Functionality is provided by file handler servlet");
    }

    @Override
    public WorkspaceFile updateFileContents(String path, String localFilePath) {
        throw new com.ralnoro.lsaf.svcs.core.common.client.UnsupportedOperationException("Functionality is provided by file handler servlet");
    }
}
