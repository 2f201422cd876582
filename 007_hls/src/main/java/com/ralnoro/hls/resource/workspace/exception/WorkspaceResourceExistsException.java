/*
 * Subtype of ResourceExistsException carrying the conflicting path; the cause-taking constructor
 * forwards the failure that revealed the conflict along with path and message.
 */
package com.ralnoro.hls.resource.workspace.exception;

import com.ralnoro.hls.resource.exception.ResourceExistsException;

public class WorkspaceResourceExistsException extends ResourceExistsException {
  private static final long serialVersionUID = 1L;

  public WorkspaceResourceExistsException(String path, String message) {
    super(path, message);
  }

  public WorkspaceResourceExistsException(String path, String message, Throwable cause) {
    super(path, message, cause);
  }
}
