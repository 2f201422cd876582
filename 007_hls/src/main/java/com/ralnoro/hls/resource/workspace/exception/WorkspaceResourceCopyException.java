/*
 * Passes a resource path and message to ResourceDeleteException, so catch blocks written for that
 * parent type receive this one as well.
 */
package com.ralnoro.hls.resource.workspace.exception;

import com.ralnoro.hls.resource.exception.ResourceDeleteException;

public class WorkspaceResourceCopyException extends ResourceDeleteException {
  private static final long serialVersionUID = 1L;

  public WorkspaceResourceCopyException(String path, String message) {
    super(path, message);
  }
}
