/*
 * Exception type declared by WorkspaceResourceService.delete; it hands the path, message and cause
 * unchanged to ResourceDeleteException.
 */
package com.ralnoro.hls.resource.workspace.exception;

import com.ralnoro.hls.resource.exception.ResourceDeleteException;

public class WorkspaceResourceDeleteException extends ResourceDeleteException
{
  private static final long serialVersionUID = 1L;

  
  public WorkspaceResourceDeleteException(String path, String message,
                                          Throwable cause)
  {
    super(path, message, cause);
  }

}
