/*
 * Validates workspace and local paths, then forwards each WorkspaceResourceService call to an
 * injected delegate, sending file creation and content uploads and downloads through
 * FileResourceService instead. Each service method checks its arguments with PathUtils or
 * AssertionUtils first, so invalid input fails before any delegate is touched. downloadFile and
 * getChildren look the resource up first and reject the wrong kind with IllegalPathException.
 * Not-found errors inside downloadFile and updateFileContents are caught as
 * ResourceNotFoundException and rethrown as WorkspaceResourceNotFoundException, and copy and move
 * reject self-targeting destinations locally. Both setters must run before any call, since the
 * fields start as null.
 */
package com.ralnoro.hls.resource.workspace.impl;

import com.ralnoro.hls.common.exception.IllegalPathException;
import com.ralnoro.hls.resource.exception.ResourceNotFoundException;
import com.ralnoro.hls.resource.impl.FileResourceService;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceVersioningException;
import com.ralnoro.hls.resource.workspace.WorkspaceFile;
import com.ralnoro.hls.resource.workspace.WorkspaceFolder;
import com.ralnoro.hls.resource.workspace.WorkspaceResource;
import com.ralnoro.hls.resource.workspace.WorkspaceResourceService;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceCopyException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceDeleteException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceExistsException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceMoveException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceNotFoundException;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.hls.utils.impl.PathUtils;

import java.io.IOException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Required;

/**
 * Spring service wrapper that validates workspace and local paths before delegating
 * to the configured WorkspaceResourceService and FileResourceService.
 */
public class ClientWorkspaceResourceServiceImpl implements WorkspaceResourceService
{
  private static final Log LOG = LogFactory.getLog(ClientWorkspaceResourceServiceImpl.class);

  // Dependency injected members     
  private FileResourceService fileResourceService = null;
  /**
   * Delegate for operations that need no local file; createFile, downloadFile and
   * updateFileContents move content through fileResourceService instead.
   */
  private WorkspaceResourceService workspaceResourceService = null;

  
  /**
   *  Setter for Spring injection of the FileResourceService used for content transfers.
   *  
   * @param fileResourceService
   */
  @Required
  public void setFileResourceService(FileResourceService fileResourceService)
  {
    this.fileResourceService = fileResourceService;
  }
  
  
  /**
   * Set the WorkspaceResourceService that the validated calls are delegated to.
   * 
   * @param workspaceResourceService
   */
  @Required
  public void setWorkspaceResourceService(WorkspaceResourceService workspaceResourceService)
  {
    this.workspaceResourceService = workspaceResourceService;
  }


  @Override
  public WorkspaceFolder createFolder(String path, boolean createParentFolders)
    throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException
  {
    LOG.debug( "Entering createContainer - path=" + path +  " and createParentFolders=" + createParentFolders);

    // Validation runs before the delegate call, so an illegal path is rejected without touching
    // the workspace; the same validate-then-forward shape repeats in delete, exists, getResource
    // and rename.
    PathUtils.assertWorkspacePathIsLegal(path);

    return workspaceResourceService.createFolder(path, createParentFolders);
  }

  
  @Override
  public WorkspaceFile createFile(String path,
                                  String localFilePath,
                                  boolean createParentFolders)
    throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException, IOException
  {
    LOG.debug( "Entering createFile - path=" + path);
    // The empty check comes before assertLocalFilePathIsLegal, so a missing local path gives
    // IllegalArgumentException; here the local path is validated before the workspace path.
    if ((localFilePath == null) || (localFilePath.length() < 1))
      throw new IllegalArgumentException("Local file path must be specifiedl.");
    
    PathUtils.assertLocalFilePathIsLegal(localFilePath);
    PathUtils.assertWorkspacePathIsLegal(path);
    
    // File creation goes to FileResourceService rather than the workspace delegate, because it
    // uploads content read from the local file.
    return fileResourceService.createWorkspaceFile(path, localFilePath, createParentFolders);
  }

  
  @Override
  public void delete(String path) throws WorkspaceResourceNotFoundException, WorkspaceResourceDeleteException
  {
    LOG.debug( "Entering deleteResource for "  +  path);

    PathUtils.assertWorkspacePathIsLegal(path);

    workspaceResourceService.delete(path);
  }


  /**
   * @throws IllegalPathException
   *           Thrown if the path refers to a workspace
   *           resource that is not a workspace file, or refers to
   *           a non-workspace path.
   *           
   * @inheritDoc
   */
  @Override
  public void downloadFile(String path, String outputFilePath) throws WorkspaceResourceNotFoundException, IOException
  {
    LOG.debug( "Entering downloadContent - path=" + path + " to file " + outputFilePath);

    if ((outputFilePath == null) || (outputFilePath.length() < 1))
      throw new IllegalArgumentException("outputFilePath must be non-null and have a value.");
    
    PathUtils.assertLocalFilePathIsLegal(outputFilePath);
    PathUtils.assertWorkspacePathIsLegal(path);

    try
    {
      // The resource is looked up first so a folder path fails with IllegalPathException before
      // any download; a missing path throws from here and is caught below.
      WorkspaceResource source = workspaceResourceService.getResource(path);
      if (source instanceof WorkspaceFolder)
        throw new IllegalPathException("Path must specify a workspace file, not a folder.");
          
      // The workspace path is converted to a URI string with PathUtils before FileResourceService
      // copies the content to outputFilePath.
      fileResourceService.getContents(PathUtils.makeWorkspaceURIStringFromPath(path), 
                                      outputFilePath);
    }
    catch (ResourceNotFoundException e)
    {
      // Any ResourceNotFoundException, including one from the lookup above, is rethrown as the
      // workspace type built from its path and message only, so the original cause is not
      // attached.
      throw new WorkspaceResourceNotFoundException(e.getPath(), e.getLocalizedMessage());
    }
  }

  
  @Override
  public boolean exists(String path)
  {
    LOG.debug( "Entering exists - path=" + path);

    // exists reports absence with false rather than throwing, yet an illegal path still throws
    // from this assertion.
    PathUtils.assertWorkspacePathIsLegal(path);

    boolean ret = workspaceResourceService.exists(path);

    LOG.debug( "exists returning " + ret);
    return ret;
  }


  /**
   * @throws IllegalPathException
   *           Thrown if the path refers to a workspace
   *           resource that is not a workspace folder, or refers to
   *           a non-workspace path.
   *           
   * @inheritDoc
   */
  @Override
  public List<WorkspaceResource> getChildren(String parentPath)
    throws WorkspaceResourceNotFoundException
  {
    LOG.debug( "Entering getChildren - path="+ parentPath);

    PathUtils.assertWorkspacePathIsLegal(parentPath);
    // Unlike downloadFile, no catch is needed: getResource already declares
    // WorkspaceResourceNotFoundException, which propagates as is.
    WorkspaceResource source = workspaceResourceService.getResource(parentPath);
    // A file path is rejected before listing, so getChildren on a file fails with
    // IllegalPathException rather than reaching the delegate's getChildren.
    if (source instanceof WorkspaceFile)
      throw new IllegalPathException("Path must specify a workspace folder, not a file.");
    
    List<WorkspaceResource> ret = workspaceResourceService.getChildren(parentPath);
    LOG.debug("getChildren complete.");
    return ret;
  }


  @Override
  public WorkspaceResource getResource(String path) throws WorkspaceResourceNotFoundException
  {
    PathUtils.assertWorkspacePathIsLegal(path);
    return workspaceResourceService.getResource(path);
  }


  @Override
  public WorkspaceFile updateFileContents(String path, String localFilePath) throws WorkspaceResourceNotFoundException, IOException
  {
    LOG.debug( "Entering uploadContent - path=" + path);

    // Here the workspace path is validated before the local path, so when both are bad the
    // workspace path error surfaces first.
    PathUtils.assertWorkspacePathIsLegal(path);

    if ((localFilePath == null) || (localFilePath.length() < 1))
      throw new IllegalArgumentException("Local file path must be specifiedl.");
    
    PathUtils.assertLocalFilePathIsLegal(localFilePath);

    try
    {
      // Content is written first and the resource re-read afterwards, so the returned
      // WorkspaceFile carries the metadata after the upload; the cast relies on the path naming a
      // file.
      fileResourceService.setContents(PathUtils.makeWorkspaceURIStringFromPath(path), localFilePath);
      return (WorkspaceFile) workspaceResourceService.getResource(path);
    }
    catch (ResourceNotFoundException e)
    {
      throw new WorkspaceResourceNotFoundException(e.getPath(), e.getLocalizedMessage());
    }
    catch (RepositoryResourceVersioningException e)
    {
      // Versioning and checkout failures belong to repository resources, which a workspace lacks,
      // so they are logged and rethrown unchecked with only their message.
      LOG.error("impossible path: " + e.getLocalizedMessage());
      throw new RuntimeException("Illegal codepath:  " + e.getLocalizedMessage());
    }
    catch (RepositoryResourceCheckoutException e)
    {
      LOG.error("impossible path: " + e.getLocalizedMessage());
      throw new RuntimeException("Illegal codepath:  " + e.getLocalizedMessage());
    }
  }


  @Override
  public WorkspaceResource copy(String sourcePath, String destinationPath) 
      throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException, WorkspaceResourceCopyException
  {
    PathUtils.assertWorkspacePathIsLegal(sourcePath);
    PathUtils.assertWorkspacePathIsLegal(destinationPath);

    // Plain string equality: copy("/a", "/a") is rejected here, but "/a/" against "/a" passes
    // through to the delegate; the exception carries a null path.
    if (destinationPath.equals(sourcePath))
      throw new WorkspaceResourceCopyException(null, 
                                               "The destination path of a copy can not be the same as the source path.");
    
    return workspaceResourceService.copy(sourcePath, destinationPath);
  }
  
  
  @Override
  public WorkspaceResource rename(String path, String name)
      throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException
  {
    PathUtils.assertWorkspacePathIsLegal(path);
    // Only that the name has text is checked; unlike paths, the name gets no legality check before
    // rename.
    AssertionUtils.assertHasText(name, "Name provided for rename must have be a valid name.");
    
    return workspaceResourceService.rename(path, name);
  }


  @Override
  public WorkspaceResource move(String sourcePath, String destinationFolderPath)
      throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException, WorkspaceResourceMoveException
  {
    PathUtils.assertWorkspacePathIsLegal(sourcePath);
    PathUtils.assertWorkspacePathIsLegal(destinationFolderPath);

    // Exact string comparison, as in copy. Because the prefix test below appends a separator,
    // source /a with destination /ab passes it and reaches the delegate.
    if (destinationFolderPath.equals(sourcePath))
      throw new WorkspaceResourceMoveException(null, 
                                               "The destination path of a move can not be the same as the source path.");
    // Prefix test on the source path followed by a path separator. For example, source /a with
    // destination /a/b is rejected, so a folder is never moved into its own subtree.
    if (destinationFolderPath.startsWith(sourcePath.endsWith("/") ? sourcePath : sourcePath + "/"))
      throw new WorkspaceResourceMoveException(null, 
                                               "The destination path of a move can not be a child of the source path.");
    
    // Reached only when the destination is neither the source nor inside it.
    return workspaceResourceService.move(sourcePath, destinationFolderPath);
  }

}
