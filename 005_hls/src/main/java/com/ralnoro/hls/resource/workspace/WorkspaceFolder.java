package com.ralnoro.hls.resource.workspace;

import java.util.Date;

/**
 * Carries only the path and last modified date held by WorkspaceResource; unlike WorkspaceFile it
 * has no size.
 */
public class WorkspaceFolder extends WorkspaceResource
{
  private static final long serialVersionUID = 1L;

  /**
   * 
   * @param path
   *          the path
   * @param lastModifiedDate
   *          the last modified date of this repository folder
   */
  public WorkspaceFolder(String path, Date lastModifiedDate)
  {
    super(path, lastModifiedDate);
  }
}
