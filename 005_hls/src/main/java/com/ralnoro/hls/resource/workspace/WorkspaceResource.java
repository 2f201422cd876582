package com.ralnoro.hls.resource.workspace;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of the resources of the user's workspace: files and folders. A DTO that reflects
 * the resource when it was read.
 */
public abstract class WorkspaceResource implements Serializable
{
  private static final long serialVersionUID = 1L;

  private final String path;

  private final Date lastModifiedDate;

  /**
   * @param path
   *          the workspace path
   * @param lastModifiedDate
   *          the last modified date of this resource
   */
  public WorkspaceResource(String path, Date lastModifiedDate)
  {
    this.path = path;
    this.lastModifiedDate = lastModifiedDate;
  }

  /**
   * The workspace path of the resource
   * @return the path
   */
  public String getPath()
  {
    return path;
  }

  public Date getLastModifiedDate()
  {
    return lastModifiedDate;
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + "[path=" + path + "]";
  }
}
