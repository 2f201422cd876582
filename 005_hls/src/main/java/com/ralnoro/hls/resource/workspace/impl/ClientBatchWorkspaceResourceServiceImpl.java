package com.ralnoro.hls.resource.workspace.impl;

import com.ralnoro.hls.client.ActionStatus;
import com.ralnoro.hls.resource.impl.FileResourceService;
import com.ralnoro.hls.resource.workspace.BatchWorkspaceResourceService;

import java.util.Set;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

/**
 * Checks arguments only. All transfer work is done by the injected FileResourceService, which must
 * be set before any call.
 */
public class ClientBatchWorkspaceResourceServiceImpl implements BatchWorkspaceResourceService
{
  // Dependency injected members     
  private FileResourceService fileResourceService;


  /**
   *  Setter for Spring injection of the FileResourceService used for the batch calls.
   *  
   * @param fileResourceService
   */
  @Required
  public void setFileResourceService(FileResourceService fileResourceService)
  {
    this.fileResourceService = fileResourceService;
  }
  
  
  /** 
   * Uploads the specified zip file and expands at the specified folder path 
   * in the workspace.
   *   
   * @param parentPath The folder path where uploaded zip will be expanded.
   * @param localFilePath The local path of the zip file to upload
   */
  @Override
  public ActionStatus uploadAndExpand(String parentPath,
                                      String localFilePath,
                                      boolean createParentFolders)
  {
    // Spring Assert throws IllegalArgumentException for null, empty or whitespace-only text, so
    // bad input never reaches the service.
    Assert.hasText(parentPath, "Parent path is required.");
    Assert.hasText(localFilePath, "Local file path is required.");
    
    return fileResourceService.uploadAndExpandInWorkspace(parentPath, 
                                                          localFilePath, 
                                                          createParentFolders);
  }


  @Override
  public ActionStatus downloadAsZip(Set<String> paths,
                                    String localFilePath,
                                    boolean overwrite)
  {
    // A null or empty set fails here. Because paths is a Set, duplicate paths are already
    // collapsed.
    Assert.notEmpty(paths, "Paths are required.");
    Assert.hasText(localFilePath, "Local file path is required.");
    
    // overwrite is passed through untouched. The service decides what happens to an existing local
    // file.
    return fileResourceService.downloadAsZipFromWorkspace(paths, localFilePath, overwrite);
  }

}
