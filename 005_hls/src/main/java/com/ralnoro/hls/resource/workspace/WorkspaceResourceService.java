package com.ralnoro.hls.resource.workspace;

import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceCopyException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceDeleteException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceExistsException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceMoveException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceNotFoundException;

import java.io.IOException;
import java.util.List;

/**
 * Service interface for working with SAS workspace resources.  Unlike a resource repository,
 * a SAS workspace has the following characteristics:
 *  - A workspace is filesystem-like and seems to keep folders separate from files.
 *  - A workspace has no concept of versioning of files.
 *  - A workspace has no concept of local checkout/checkin.
 *  
 */
public interface WorkspaceResourceService
{
  /**
   * Create a folder at the path within the workspace.  If the indicate path is already in use,
   * an exception is thrown.
   * 
   * @param targetPath
   *          The workspace resource path of the container to create.
   * @param createParentFolders
   *          boolean flag indicating whether missing parent folders should be created
   * @return created WorkspaceFolder
   * @throws WorkspaceResourceNotFoundException
   * @throws WorkspaceResourceExistsException
   *           thrown if the resource already exists at the specified path.
   */
  public abstract WorkspaceFolder createFolder(String targetPath,
                                               boolean createParentFolders)
    throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException;

  
  /**
   * Create a file in a particular folder, with specified content.
   * 
   * @param targetPath
   *          The path of the file to create which should include the folder in which it is 
   *          to be created
   * @param localFilePath
   *          The local path of the file to upload into the folder 
   * @param createParentFolders
   *          boolean flag indicating whether missing parent folders should be created
   * @return created/updated WorkspaceFile
   * @throws WorkspaceResourceNotFoundException
   * @throws WorkspaceResourceExistsException
   * @throws IOException
   */
  public abstract WorkspaceFile createFile(String targetPath,
                                           String localFilePath,
                                           boolean createParentFolders)
    throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException, IOException;
  
  /**
   * Perform a copy and paste operation on the source and destination workspace paths.  This will
   * recursively copy all resources from the source path. 
   * 
   * @param sourcePath
   *          The source path to copy (recursively)
   * @param destinationPath
   *          The destination path
   * @return WorkspaceResource
   * @throws WorkspaceResourceNotFoundException
   * @throws WorkspaceResourceCopyException
   * @throws WorkspaceResourceExistsException
   *           thrown if the resource already exists at the specified destination path.
   */
  public abstract WorkspaceResource copy(String sourcePath, String destinationPath) 
      throws WorkspaceResourceNotFoundException, WorkspaceResourceCopyException, WorkspaceResourceExistsException;
  
  
  /**
   * Delete a resource at the path within the workspace.
   * 
   * @param path
   *          The path of the resource to be deleted.  Should not be root path.
   * @throws WorkspaceResourceNotFoundException
   * @throws WorkspaceResourceDeleteException
   */
  public abstract void delete(String path)
    throws WorkspaceResourceNotFoundException, WorkspaceResourceDeleteException;
  
  
  /**
   * Download the specified path from the workspace to the target file.
   * 
   * @param path
   *          The path of the resource to be downloaded
   * @param outFilePath
   *          The target local path were the workspace resource will be downloaded
   * @throws WorkspaceResourceNotFoundException
   * @throws IOException
   */
  public abstract void downloadFile(String path, String outFilePath)
    throws WorkspaceResourceNotFoundException, IOException;
  
  
  /**
   * Determines if a workspace resource exists at a specified path.
   * 
   * @param path
   *          The path of the resource to be checked 
   * @return boolean indicating whether or not resource exists in the workspace
   */
  public abstract boolean exists(String path);

  
  /**
   * Returns a list of resources contained with in the specified container.
   * 
   * @param parentPath
   *          The path of the parent resource of the children to be returned
   * @return List<WorkspaceResource>
   * @throws WorkspaceResourceNotFoundException
   */
  public abstract List<WorkspaceResource> getChildren(String parentPath)
    throws WorkspaceResourceNotFoundException;
  
  
  /**
   * Returns the target WorkspaceResource at the specified workspace path.
   * 
   * @param path
   *          The path where WorkspaceResouce should exist
   * @return WorkspaceResource confirming to path
   * @throws WorkspaceResourceNotFoundException
   */
  public abstract WorkspaceResource getResource(String path)
    throws WorkspaceResourceNotFoundException;
  
  
  /**
   * Updates the contents of an existing workspace file with the specified content.
   * 
   * @param path
   *          The path of the workspace file to upload to and that must exist
   * @param localFilePath
   *          The local path of the file to upload into the folder 
   * @return updated WorkspaceResource
   * @throws WorkspaceResourceNotFoundException
   * @throws IOException
   *           Thrown if there is an error reading the content file.
   */
  public abstract WorkspaceFile updateFileContents(String path,
                                                   String localFilePath)
    throws WorkspaceResourceNotFoundException, IOException;
  
  
/**
   * Perform a rename operation on the source workspace path.  Renaming is the same as moving a file 
   * to the same folder.  Overwriting an existing resource with a new name is not allowed.  
   * 
   * @param path
   *          The original path of the resource to rename (move).
   * @param newName
   *          The new name to rename the source resource to
   * @return WorkspaceResource
   * @throws WorkspaceResourceNotFoundException
   * @throws WorkspaceResourceExistsException
   *           thrown if the resource already exists at the specified destination path.
   */
  public abstract WorkspaceResource rename(String path, String newName) 
      throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException;
  
  
  /**
   * Perform a move operation on the source workspace path.  Moving a resource to a nonexistent 
   * folder is not allowed.  Moving a folder that has any resources with the same name as those 
   * in the destination folder is also not allowed.
   * 
   * @param sourcePath
   *          The source path to move
   * @param destinationFolderPath
   *          The destination path
   * @return WorkspaceResource
   * @throws WorkspaceResourceNotFoundException
   * @throws WorkspaceResourceMoveException
   * @throws WorkspaceResourceExistsException
   *           thrown if the resource already exists at the specified destination path.
   */
  public abstract WorkspaceResource move(String sourcePath, String destinationFolderPath) 
      throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException, WorkspaceResourceMoveException;
}
