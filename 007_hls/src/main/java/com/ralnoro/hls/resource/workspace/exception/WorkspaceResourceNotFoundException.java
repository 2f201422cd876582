/*
 * Has three constructors: path and message, path, message and cause, or message alone for when no
 * path is at hand; each delegates to ResourceNotFoundException.
 */
package com.ralnoro.hls.resource.workspace.exception;

import com.ralnoro.hls.resource.exception.ResourceNotFoundException;

public class WorkspaceResourceNotFoundException extends ResourceNotFoundException {
  private static final long serialVersionUID = 1L;

  public WorkspaceResourceNotFoundException(String path, String message) {
    super(path, message);
  }

  public WorkspaceResourceNotFoundException(String path, String message, Throwable cause) {
    super(path, message, cause);
  }

  public WorkspaceResourceNotFoundException(String message) {
    super(message);
  }
}
