/*
 * Workspace-level not-found exception that forwards path and message, optionally with a cause, to
 * ResourceNotFoundException; the client service rethrows generic not-found errors as this type.
 */
package com.ralnoro.hls.resource.workspace.exception;

import com.ralnoro.hls.resource.exception.ResourceNotFoundException;

public class WorkspaceResourceNotFoundException extends ResourceNotFoundException
{
  private static final long serialVersionUID = 1L;

  public WorkspaceResourceNotFoundException(String path, String message)
  {
    super(path, message);
  }
  
  
  public WorkspaceResourceNotFoundException(String path, String message,
                                            Throwable cause)
  {
    super(path, message, cause);
  }
}
