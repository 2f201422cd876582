package com.ralnoro.hls.resource.workspace;

import java.util.Date;

/**
 * Class representing a file in the workspace.  This class is a DTO and does not 
 * contain any additional information about the workspace file that is has.  This 
 * class should never be retained by a client caller as it does  not reflect the 
 * current state of the workspace.  It is merely a wrapper class for returning 
 * service call results. 
 */
public class WorkspaceFile extends WorkspaceResource
{
  /**
   * Fixed at 1; change it only when the serialized form of this class changes incompatibly.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Final and set once in the constructor, so a returned file's size never changes. No range check
   * is made and any long is accepted.
   */
  private final long size;
  
  /** 
   * Constructor
   * @param path
   *          the path
   * @param lastModifiedDate
   *          the last modified date of this repository file 
   * @param size
   *          the size of the file in bytes
   */
  public WorkspaceFile(String path, Date lastModifiedDate, long size)
  {
    super(path, lastModifiedDate);
    this.size = size;
  }

  
  /**
   * The size in bytes of the file
   * @return  The file size in bytes
   */
  public long getSize()
  {
    return size;
  }
}
