/*
 * Exception the client service throws when a move destination equals the source path or lies
 * beneath it.
 */
package com.ralnoro.hls.resource.workspace.exception;

import com.ralnoro.hls.resource.exception.ResourceDeleteException;

public class WorkspaceResourceMoveException extends ResourceDeleteException
{
  private static final long serialVersionUID = 1L;

  
  public WorkspaceResourceMoveException(String path, String message)
  {
    super(path, message);
  }

}
