/*
 * Forwards a resource path and message to ResourceRenameException; the three-argument constructor
 * also passes along the lower-level exception that caused it.
 */
package com.ralnoro.hls.resource.repository.exception;

import com.ralnoro.hls.resource.exception.ResourceRenameException;

public class RepositoryResourceRenameException extends ResourceRenameException {
  private static final long serialVersionUID = 1L;

  public RepositoryResourceRenameException(String path, String message) {
    super(path, message);
  }

  public RepositoryResourceRenameException(String path, String message, Throwable cause) {
    super(path, message, cause);
  }
}
