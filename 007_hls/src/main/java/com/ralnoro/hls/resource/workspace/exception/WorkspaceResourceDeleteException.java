/*
 * Delete failure for a resource path; both constructors delegate to ResourceDeleteException, and
 * the longer one also forwards the underlying cause it was given.
 */
package com.ralnoro.hls.resource.workspace.exception;

import com.ralnoro.hls.resource.exception.ResourceDeleteException;

public class WorkspaceResourceDeleteException extends ResourceDeleteException {
  private static final long serialVersionUID = 1L;

  public WorkspaceResourceDeleteException(String path, String message) {
    super(path, message);
  }

  public WorkspaceResourceDeleteException(String path, String message, Throwable cause) {
    super(path, message, cause);
  }
}
