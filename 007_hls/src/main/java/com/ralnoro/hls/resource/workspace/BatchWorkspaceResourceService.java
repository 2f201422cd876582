package com.ralnoro.hls.resource.workspace;

import com.ralnoro.hls.client.ActionStatus;

import java.util.Set;

/**
 * Batch transfers use ZIP archives in both directions. The overwrite flag decides what happens
 * when the target workspace content or the local ZIP file already exists. Each call reports its
 * outcome through an ActionStatus.
 */
public interface BatchWorkspaceResourceService {
  /**
   * Upload a ZIP file to the server and unpack its contents to the given workspace path.
   * Optionally overwriting the files if they exist. 
   * 
   * @param localPath Path to the ZIP file on the local machine.
   * @param workspacePath Workspace path into which ZIP contents will be unpacked.
   * @param overwrite <b>true</b> if content should be overwritten, <b>false</b> otherwise.
   * @return ActionStatus with information about the status of the operation
   */
  public ActionStatus uploadAndExpand(String localPath, String workspacePath, boolean overwrite);
  /**
   * Download the contents of the given paths, as a ZIP file. Optionally overwriting the file if it exists.
   * 
   * @param paths Workspace paths to download
   * @param zipPath The path of the ZIP file, including the file name, the caller wants to download the contents to.
   * @param overwrite <b>true</b> if file should be overwritten, <b>false</b> otherwise.
   * @return ActionStatus
   */
  public ActionStatus downloadAsZip(Set<String> paths, String zipPath, boolean overwrite);
}
